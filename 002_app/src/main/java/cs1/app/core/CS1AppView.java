package cs1.app.core;

import cs1.app.Point;
import cs1.app.Shape;

import java.util.ArrayList;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.layout.Pane;

/* *****************************************************
 * This class collects all drawn objects to a Pane.
 *******************************************************/

public class CS1AppView extends Pane {
	private ArrayList<Shape> shapeList;

	public CS1AppView() {
		shapeList = new ArrayList<Shape>();
	}

	/**
	 * Shapes and children move to the new view. The old view's list becomes null, so draw, erase
	 * or clear on it afterwards would throw.
	 */
	public CS1AppView movecopy() {
		CS1AppView mainView = new CS1AppView();
		mainView.shapeList = this.shapeList;
		this.shapeList = null;
		mainView.getChildren().addAll(this.getChildren());
		mainView.setBackground(this.getBackground());
		return mainView;
	}

	public void draw(Shape shape, Node node) {
		// Added later on the JavaFX thread. The contains check means drawing the same node twice
		// adds it and its shape only once.
		Platform.runLater(() -> {
			synchronized (this) {
				if (!this.getChildren().contains(node)) {
					this.getChildren().add(node);
					shapeList.add(shape);
				}
			}
		});
	}

	public void erase(Shape shape, Node node) {
		synchronized (this) {
			this.getChildren().remove(node);
			shapeList.remove(shape);
		}
	}

	public void clear() {
		synchronized (this) {
			this.getChildren().clear();
			shapeList.clear();
		}
	}

	// Checks if a point is in any shape of the arraylist.
	public Shape getShape(Point p) {
		Shape s = null; // returns initialized s (if p not inside a shape)
		synchronized (this) {
			for (Shape si : shapeList) {
				if (si.contains(p)) {
					// The shape added last wins, which is the one drawn on top.
					s = si; // set it to the value of last occurrence
				}
			}
		}
		return s;
	}
}
