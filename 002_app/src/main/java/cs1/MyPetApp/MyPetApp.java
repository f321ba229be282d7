/*
 * Draws a pet face on the canvas and labels it with a name the user types. It then waits for one
 * touch and draws brown food at that point before showing the closing text.
 */
package cs1.MyPetApp;

import cs1.app.Touch;
import cs1.app.canvas;

/** The example app: a pet drawn with shapes, fed where the user touches. */
public class MyPetApp {
    public void run() {
        canvas.setBackground("lightblue");
        canvas.drawCircle(190, 300, 80, "orange(black)|2");
        canvas.drawCircle(160, 280, 10, "black");
        canvas.drawCircle(220, 280, 10, "black");
        canvas.drawPie(190, 320, 30, 180, 180, "red");
        canvas.drawTriangle(120, 240, 140, 170, 170, 225, "orange(black)|2");
        canvas.drawTriangle(260, 240, 240, 170, 210, 225, "orange(black)|2");

        String name = canvas.readString("Name your pet");
        canvas.drawText(190, 450, name, "black|24|B");

        canvas.drawText(190, 500, "Touch to feed " + name, "black|16");
        // Blocks run until a single touch arrives, so the food and the final text appear only
        // after the user touches.
        Touch touch = canvas.waitForTouch();
        canvas.drawCircle(touch.getX(), touch.getY(), 12, "brown");
        canvas.drawText(190, 540, "Yum!", "darkgreen|20|I");
    }
}
