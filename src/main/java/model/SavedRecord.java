package model;

/**
 * One row of FinalTouch (columns 1 to 6: x, left, right, y, top, bottom).
 */
public class SavedRecord {
    /**
     * Every column is kept as text, in the order given above.
     */
    public String column1;
    public String column2;
    public String column3;
    public String column4;
    public String column5;
    public String column6;
}
