/*
 * Declares two static helpers that take a row, a column and int[][] image arrays.
 */
package cs1.app;

public class help {
	
	public static int[][] copyImage(int row, int col, int width, int height, int[][] image){return null;}
	
	public static void pasteImage(int row, int col, int[][] copy, int[][] image){}
	
}
