/*
 * Mutable pair of a count and a string array, with no logic.
 */
package unnamed;

public class ValueHolder {
    public int count;
    public String[] items;
    public ValueHolder() {
    }
}
