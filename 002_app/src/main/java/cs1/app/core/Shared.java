/*
 * Holds static state used across the framework: canvas size, media and cache folders, the app's
 * name and instance, the current view, scene, stage and media players. resizeCurrentView needs
 * mainView and mainStage set first.
 */
package cs1.app.core;

import java.io.File;

import javafx.scene.Scene;
import javafx.scene.media.MediaPlayer;
import javafx.stage.Stage;

public abstract class Shared {
	public static int canvasWidth = 380;
	public static int canvasHeight = 720;

	// Platform-specific assets
	public final static File MEDIA_DIR = new File("res/raw");
	public final static File CACHE_DIR = new File("bin");

	public static String appName;
	public static Object mainApp;

	public static CS1AppView mainView;
	public static Scene mainScene;
	public static Stage mainStage;
	public static MediaPlayer bgPlayer, audioPlayer;

	public static int getHeight() {
		return canvasHeight;
	}

	public static int getWidth() {
		return canvasWidth;
	}

	public static void resizeCurrentView(int newWidth, int newHeight) {
		Shared.canvasWidth = newWidth;
		Shared.canvasHeight = newHeight;

		// movecopy moves the shapes and child nodes into a fresh pane and leaves the old view's
		// shape list null, so the old view must not be drawn on again.
		mainView = mainView.movecopy();
		mainView.setMinSize(canvasWidth, canvasHeight);
		mainView.setMaxSize(canvasWidth, canvasHeight);
		mainView.setPrefSize(canvasWidth, canvasHeight);

		mainScene = new Scene(mainView);
		mainStage.setScene(mainScene); // swap CS1AppView
		mainStage.sizeToScene();
		mainStage.setResizable(false); // fixed-size window
	}

	public static CS1AppView getCurrentView() {
		return mainView;
	}

}
