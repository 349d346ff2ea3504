/*
 * The constructor used sets kind and decides what payload holds and what number means. In the
 * codec role, number is the MediaCodecList kind. In the long-array role it is the size, and in the
 * varint role it is the count of bytes read. For the JPEG format it is the compression quality,
 * for the pin callbacks it is the category index, and for Retrofit callbacks it is a request tag.
 * Only methods matching an instance's role may be called, because each casts payload to that
 * role's type; a wrong pairing throws ClassCastException.
 */
package app.gamelink;

import callbacks.ResponseHandler;

import extractor.ExtractorInput;

import resources.ImageResult;

import screens.ItemPresenter;

import accessibility.ViewTargetCallback;

import bytes.BitmapResult;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import checks.CodecChecker;

import iptvsmart.fourk.models.DataRequestBody;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import adapters.PlaybackController;

import codecs.BitmapTransform;

import utils.DeviceInfo;

import network.DataCallbackHost;

import media.ByteBufferHolder;

import holders.BitmapHolder;

import tracks.TrackHolder;

import series.SeriesFragment;

import transcode.ImageTransformer;

import options.TranscodeOptions;

/**
 * Multi-purpose holder: {@link #kind} selects the role an instance plays
 * (codec list, bitmap transcoder, pin callbacks, growable long list,
 * varint reader or response callback).
 */
public final class ResourceHolder implements ResponseHandler, ImageTransformer, BitmapTransform, Callback, ViewTargetCallback {

	/**
	 * kind is branched on only by the pin callbacks (0, 2, anything else); the other methods rely
	 * on the payload type instead.
	 */
	public int kind;
	public Object payload;
	public int number;

	public ResourceHolder(int number, int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
		this.number = number;
	}

	/**
	 * List-cursor role: number is the next index, starting at 0 from the ArrayList constructor;
	 * returns true while it is below the list size.
	 */
	public boolean hasNext() {
		return number < ((ArrayList) payload).size();
	}

	/**
	 * The codec array is fetched from MediaCodecList on the first call and cached in payload, with
	 * number passed as the list kind. payload must start null for this role.
	 */
	@Override
	public int getCodecCount() {
		if (payload == null) {
			payload = new MediaCodecList(number).getCodecInfos();
		}
		return ((MediaCodecInfo[]) payload).length;
	}

	@Override
	public MediaCodecInfo getCodecInfoAt(int index) {
		if (payload == null) {
			payload = new MediaCodecList(number).getCodecInfos();
		}
		return ((MediaCodecInfo[]) payload)[index];
	}

	@Override
	public boolean isExplicit() {
		return true;
	}

	@Override
	public boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
		return codecCapabilities.isFeatureRequired(feature);
	}

	@Override
	public boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
		return codecCapabilities.isFeatureSupported(feature);
	}

	/**
	 * Calls B on the bottom sheet behaviour with number and always reports the action as handled.
	 */
	@Override
	public boolean perform(View view) {
		((BottomSheetBehavior) payload).B(number);
		return true;
	}

	/**
	 * number is the category chosen behind the pin prompt; each branch stores it, reloads that
	 * category and resets the grid or selection.
	 */
	@Override
	public void onPinAccepted() {
		switch (kind) {
			case 0: {
				GameLinkFragment fragment = (GameLinkFragment) payload;
				fragment.categoryIndex = number;
				fragment.loadChannels();
				fragment.adapter.update(-1, fragment.items);
				fragment.binding.channelGrid.setSelectedPosition(0);
				return;
			}
			case 2: {
				SeriesFragment fragment = (SeriesFragment) payload;
				fragment.categoryIndex = number;
				fragment.loadSeries();
				fragment.adapter.update(-1, fragment.items);
				if (!fragment.items.isEmpty()) {
					fragment.focusIndex = 0;
					if (DeviceInfo.isTvDevice(fragment.getContext())) {
						fragment.grid.setSelectedPosition(fragment.focusIndex);
					} else {
						fragment.grid.e0(fragment.focusIndex);
					}
				}
				return;
			}
			default: {
				ItemPresenter presenter = (ItemPresenter) payload;
				presenter.categoryIndex = number;
				presenter.loadItems();
				// Clears the selection to -1 and refreshes the previously selected row so its
				// highlight is redrawn before focus is restored.
				PlaybackController controller = presenter.playbackController;
				int previousPosition = controller.selectedPosition;
				controller.selectedPosition = -1;
				controller.refreshItem(previousPosition);
				controller.refreshItem(controller.selectedPosition);
				presenter.restoreFocus();
				return;
			}
		}
	}

	/**
	 * A wrong pin only shows the localized message; the category index is left unchanged.
	 */
	@Override
	public void onPinIncorrect() {
		switch (kind) {
			case 0: {
				GameLinkFragment fragment = (GameLinkFragment) payload;
				Toast.makeText(fragment.getContext(), fragment.languageModel.getPin_incorrect(), Toast.LENGTH_SHORT).show();
				return;
			}
			case 2: {
				SeriesFragment fragment = (SeriesFragment) payload;
				Toast.makeText(fragment.getContext(), fragment.languageModel.getPin_incorrect(), Toast.LENGTH_SHORT).show();
				return;
			}
			default: {
				ItemPresenter presenter = (ItemPresenter) payload;
				Toast.makeText(presenter.getContext(), presenter.languageModel.getPin_incorrect(), Toast.LENGTH_SHORT).show();
				return;
			}
		}
	}

	@Override
	public void onPinEmpty() {
		switch (kind) {
			case 0: {
				GameLinkFragment fragment = (GameLinkFragment) payload;
				Toast.makeText(fragment.getContext(), fragment.languageModel.getPut_pin_code(), Toast.LENGTH_SHORT).show();
				return;
			}
			case 2: {
				SeriesFragment fragment = (SeriesFragment) payload;
				Toast.makeText(fragment.getContext(), fragment.languageModel.getPut_pin_code(), Toast.LENGTH_SHORT).show();
				return;
			}
			default: {
				ItemPresenter presenter = (ItemPresenter) payload;
				Toast.makeText(presenter.getContext(), presenter.languageModel.getPut_pin_code(), Toast.LENGTH_SHORT).show();
				return;
			}
		}
	}

	/**
	 * The holder is checked for non-null up front, so a bad caller fails here rather than at a
	 * later use.
	 */
	public ResourceHolder(BitmapHolder bitmapHolder, int number) {
		this.kind = 7;
		CodecChecker.checkNotNull(bitmapHolder);
		this.payload = bitmapHolder;
		this.number = number;
	}

	/**
	 * Growable long array with the given initial capacity and a size of 0.
	 */
	public ResourceHolder(int capacity) {
		this.kind = 8;
		this.payload = new long[capacity];
	}

	public ResourceHolder(int number, TrackHolder[] trackHolders) {
		this.kind = 3;
		this.number = number;
		this.payload = trackHolders;
	}

	/**
	 * The marker argument only selects this overload. Kind 8 starts with 32 slots, kind 6 gets an
	 * 8-byte read buffer for readVarLong, and any other kind sets up JPEG at quality 100 for
	 * transcode.
	 */
	public ResourceHolder(int kind, byte marker) {
		this.kind = kind;
		switch (kind) {
			case 8: {
				payload = new long[32];
			} break;
			case 6: {
				payload = new ByteBufferHolder(8);
			} break;
			default: {
				payload = Bitmap.CompressFormat.JPEG;
				number = 100;
			} break;
		}
	}

	public ResourceHolder(ArrayList arrayList) {
		this.kind = 9;
		this.payload = arrayList;
	}

	public ResourceHolder(boolean first, boolean second, boolean third) {
		this.kind = 10;
		// number becomes 1 when any flag is set and 0 otherwise.
		this.number = (first || second || third) ? 1 : 0;
	}

	/**
	 * Doubles capacity when full: with 32 slots, the 33rd append copies the array into 64 slots.
	 */
	public void appendLong(long value) {
		if (number == ((long[]) payload).length) {
			payload = Arrays.copyOf((long[]) payload, number * 2);
		}
		((long[]) payload)[number++] = value;
	}

	/**
	 * Grows to the larger of double the capacity and the exact need. For example, size 32 in 32
	 * slots plus 40 values needs 72, which beats 64, so the array grows to 72 slots.
	 */
	public void appendAll(long[] values) {
		int length = number + values.length;
		if (length > ((long[]) payload).length) {
			payload = Arrays.copyOf((long[]) payload, Math.max(((long[]) payload).length * 2, length));
		}
		System.arraycopy(values, 0, (long[]) payload, number, values.length);
		number = length;
	}

	/**
	 * Bounds are checked against the logical size number, not the array length, so spare slots are
	 * never read.
	 */
	public long getLong(int index) {
		if (index < 0 || index >= number) {
			throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + number);
		}
		return ((long[]) payload)[index];
	}

	// Reads a variable-length integer whose first byte's leading zero bits give the count of extra bytes.
	public long readVarLong(ExtractorInput extractorInput) {
		// A zero first byte has no length marker, so the method returns Long.MIN_VALUE without
		// reading further.
		extractorInput.readFully(((ByteBufferHolder) payload).data, 0, 1);
		long value = ((ByteBufferHolder) payload).data[0] & 255;
		if (value == 0) {
			return Long.MIN_VALUE;
		}
		int extraBytes = 0;
		// Walking the mask down from the top bit counts leading zeros. Because the byte is
		// nonzero, this stops after at most 7 steps, which fits the 8-byte buffer.
		int mask = 128;
		while ((value & mask) == 0) {
			mask >>= 1;
			extraBytes++;
		}

		// The marker bit is cleared, then each extra byte is shifted in. For example, first byte
		// 0x41 has one leading zero, so one extra byte follows. Clearing bit 0x40 leaves 1, and a
		// next byte of 0x02 gives (1 << 8) + 2 = 258.
		value &= ~mask;
		extractorInput.readFully(((ByteBufferHolder) payload).data, 1, extraBytes);
		for (int index = 0; index < extraBytes; index++) {
			value = (value << 8) + (((ByteBufferHolder) payload).data[index + 1] & 255);
		}
		// number accumulates the total bytes consumed across calls; it grows by 2 in the example
		// above.
		this.number += extraBytes + 1;

		return value;
	}

	/**
	 * Compresses with the stored format and quality, recycles the source image once compression is
	 * done, and returns the encoded bytes.
	 */
	@Override
	public ImageResult transcode(ImageResult imageResult, TranscodeOptions options) {
		ByteArrayOutputStream byteArrayOutput = new ByteArrayOutputStream();
		((Bitmap) imageResult.get()).compress((Bitmap.CompressFormat) payload, number, byteArrayOutput);
		imageResult.recycle();
		return new BitmapResult(byteArrayOutput.toByteArray());
	}

	/**
	 * A failure reports null with number as the tag, so the host can tell which request ended.
	 */
	@Override
	public void onFailure(Call call, Throwable t) {
		((DataCallbackHost) payload).onResult(null, number);
	}

	@Override
	public void onResponse(Call call, Response response) {
		// The body cast and the handler call share one try block, so an exception from the handler
		// itself also leads to a second call with null.
		try {
			((DataCallbackHost) payload).onResult((DataRequestBody) response.body(), number);
		} catch (Exception e) {
			((DataCallbackHost) payload).onResult(null, number);
			e.printStackTrace();
		}
	}

}
