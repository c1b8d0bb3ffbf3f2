/*
 * Holds a mutable static selectedIndex, which starts at 2 and is shared by all readers, plus fixed
 * integer constants such as a 1024 buffer size.
 */
package com.quavafen.wallpaper.realpage.details.control;

public class DetailsControlConstants {

    public static int selectedIndex = 2;
    public static final int BUFFER_SIZE = 1024;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;
    public static final int SEVEN = 7;
    public static final int TEN = 10;
}
