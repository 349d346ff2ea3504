/*
 * An entry of a plain focus list, shown by its name.
 */
package app.focus;

import iptvsmart.fourk.models.BaseModel;

public class FocusItem extends BaseModel {
    public String name;
}
