/*
 * Copies a rectangular block out of a 2D int array and writes one back, indexing [x][y] in both
 * methods.
 */
package cs1.app;

public class help {
    // Read a temp image from the Image model.
    public static int[][] copyImage(int x, int y, int width, int height,
            int[][] image) {
        int[][] temp = new int[width][height];

        for (int i = x; i < x + width; i++) {
            for (int j = y; j < y + height; j++) {
                temp[i - x][j - y] = image[i][j];
            }
        }
        return temp;
    }

    public static void pasteImage(int x, int y, int[][] image, int[][] temp) {
        int width = temp.length;
        // Size comes from temp, which needs at least one row; the block must fit inside image.
        int height = temp[0].length;

        for (int i = x; i < x + width; i++)
            for (int j = y; j < y + height; j++) {
                image[i][j] = temp[i - x][j - y];
            }
    }
}
