/*
 * One column of a picker: the lowest and highest value it offers and the value selected.
 */
package picker;

public class ColumnRange {
    public int minValue;
    public int maxValue;
    public int value;
}
