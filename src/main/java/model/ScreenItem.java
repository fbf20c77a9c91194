package model;

/**
 * One row of the lock pattern (CUSTOMSCREENDATA columns 1 to 6).
 */
public class ScreenItem {
    /**
     * Each field holds one column as text, in the order 1 to 6.
     */
    public String x;
    public String left;
    public String right;
    public String y;
    public String top;
    public String bottom;
}
