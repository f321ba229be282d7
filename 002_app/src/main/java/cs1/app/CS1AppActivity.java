/*
 * Opens a fixed-size JavaFX window, then runs a student app in it. start stores the view, a white
 * scene of the shared canvas size and the stage in Shared, titles the stage after the working
 * directory, and then calls startApp. startApp starts a thread that builds the app object by
 * reflection in createApp and calls its no-argument run method, showing any failure in an alert
 * instead of throwing.
 */
package cs1.app;

import cs1.app.core.CS1AppView;
import cs1.app.core.Shared;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Paths;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

public class CS1AppActivity extends Application {

	@Override
	public void start(Stage stage) {
		
		// set up canvas (view), then scene, then stage
		Shared.mainView = new CS1AppView();
		Shared.mainScene = new Scene(Shared.mainView, Shared.canvasWidth, Shared.canvasHeight, Color.WHITE);

		// The title is the last segment of the absolute working directory, so running from a
		// folder named MyPetApp gives the title MyPetApp.
		String appName = Paths.get("").toAbsolutePath().getFileName().toString();
		System.out.println("title: " + appName);
		
		Shared.mainStage = stage;
		Shared.mainStage.setTitle(appName);
		Shared.mainStage.setScene(Shared.mainScene);
		Shared.mainStage.sizeToScene();
		Shared.mainStage.setResizable(false);
		Shared.mainStage.show();

		// create thread and start app on it
		startApp();
	}

	private void startApp() {

		// wrap the app's run() method in a Runnable to be run in a thread
		Runnable runMainMethod = new Runnable() {
			@Override
			public void run() {

				Shared.mainApp = createApp();
				if (Shared.mainApp == null) {
					canvas.showAlert("CS1AppError", "The app was not created and cannot run");
					return;
				}
				
				try {
					// getDeclaredMethod finds run only if the app class declares it itself, so an
					// inherited run is not found. A non-public run is found, but invoke then
					// throws IllegalAccessException.
					Method m = Shared.mainApp.getClass().getDeclaredMethod("run");
					m.invoke(Shared.mainApp);
				} catch (NoSuchMethodException e) {
					canvas.showAlert("CS1AppError", "Could not find:\n\npublic void run()");
				} catch (IllegalAccessException e) {
					canvas.showAlert("Run Error", "Ensure run() method is public");
				} catch (InvocationTargetException e) {
					canvas.showAlert("CS1AppError", "Unexpected error occurred, see instructor");
                    // print the whole chain of causes
                    for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
                        cause.printStackTrace();
                    }
                }
			}
		};
		// The app runs on its own thread so that a long run() does not block the JavaFX
		// application thread, which must stay free to render and handle events.
		new Thread(runMainMethod).start();
	}

	private Object createApp() {
		Object o = null;

		// load the app's main class by name and create it with its default constructor
		String appName = System.getProperty("user.dir");
		System.out.println("app: " + appName);
		String className = "cs1.MyPetApp.MyPetApp";

		try {
			// getConstructor finds only a public no-argument constructor. An exception thrown
			// inside that constructor arrives wrapped in InvocationTargetException.
			Constructor<?> constructor = Class.forName( className ).getConstructor();
			o =  constructor.newInstance();
		} catch (InstantiationException e) {
			canvas.showAlert("CS1AppError", "Unexpected error occurred, see instructor");
		} catch (InvocationTargetException e) {
			canvas.showAlert("CS1AppError", "Unexpected error occurred, see instructor");
			for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause())
				cause.printStackTrace();
		} catch (NoSuchMethodException e) {
			canvas.showAlert("CS1AppError", "Ensure the app has public default constructor");
		} catch (IllegalAccessException e) {
			canvas.showAlert("CS1AppError", "Unexpected error occurred, see instructor");
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			canvas.showAlert("CS1AppError", String.format(
					"Ensure that app folder %s has file %s.java with correct package name", className, className));
		} catch (Exception e) {
			canvas.showAlert("CS1AppError", String.format(
					"Ensure that app folder %s has file %s.java with correct package name", className, className));
		} 
		
		// Null after any caught failure, which the thread checks before it calls run.
		return o;
	}

} // end class
