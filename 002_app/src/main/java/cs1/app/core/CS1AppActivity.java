/*
 * Starts the JavaFX application, fills the static fields in Shared with the stage, view and app
 * name, then runs the user's app on a separate thread. The app class is looked up as
 * cs1.<name>.<name>, built with its public no-argument constructor, and its own run() method is
 * called by reflection. Failures while creating or running the app show up as alert dialogs or as
 * stack traces on standard error.
 */
package cs1.app.core;

import cs1.app.canvas;

import java.lang.reflect.InvocationTargetException;

import javafx.application.Application;
import javafx.stage.Stage;

/* ****************************************************
 * This Activity class has the main view
 *****************************************************/

public class CS1AppActivity extends Application {

	@Override
	public void start(Stage mainStage) {
		long pid = ProcessHandle.current().pid();
		System.out.println("PID " + pid + "\n");
		System.out.flush();

		// Furnish the static variables in Shared class.
		Shared.mainStage = mainStage;
		// mainStage and mainView must both be set before resizeCurrentView, because it copies the
		// view and installs a new scene on that stage.
		Shared.mainView = new CS1AppView();
		Shared.resizeCurrentView(Shared.canvasWidth, Shared.canvasHeight);

		// The first raw launch argument is required; with no arguments, get(0) throws and the
		// stage is never shown.
		Shared.appName = getParameters().getRaw().get(0);
		Shared.mainStage.setTitle(Shared.appName);
		Shared.mainStage.show();

		// Start the app
		startApp();
	}

	public static void main(String[] args) {
		launch(args);
	}

	// Create the app and call its run() method in a new thread.
	private void startApp() {

		// Prepare the app runner
		Runnable appRunner = new Runnable() {
			@Override
			public void run() {
				Shared.mainApp = createApp();
				if (Shared.mainApp == null)
					return;
				try {
					// getDeclaredMethod finds only a no-argument run() declared in the app's own
					// class, not one it inherits.
					Shared.mainApp.getClass().getDeclaredMethod("run").invoke(Shared.mainApp);
				} catch (NoSuchMethodException e) {
					canvas.showAlert("CS1App Error", "Could not find:\n\npublic void run()");
				} catch (IllegalAccessException e) {
					canvas.showAlert("CS1App Error", "Ensure run() method is public");
				} catch (InvocationTargetException e) {
					String trace = "";
					Throwable cause = e.getCause();
					// For each exception in the cause chain, frames outside the app's package are
					// overwritten so only the latest one is kept, and app frames are appended
					// until run() is reached; for example, frames lib1, lib2, app.m, app.run give
					// lib2, app.m, app.run.
					while (cause != null) {
						String traceWithCause = trace + cause.toString() + "\n";
						String traceline = "";
						for (StackTraceElement traceElement : cause.getStackTrace()) {
							if (!traceElement.getClassName().startsWith("cs1." + Shared.appName)) {
								traceline = "\tat " + traceElement + "\n"; // overwrite
							}
							else {
								traceline += "\tat " + traceElement + "\n";
								if (traceElement.getMethodName().equals("run")) // reached run()
									break;
							}
						}
						trace = traceWithCause + traceline;
						cause = cause.getCause();
					}
					System.err.flush();
					System.err.println(trace);
				}
			}

		};
		// Start the thread
		Thread appThread = new Thread(appRunner);
		appThread.start();
	}

	// Create the app
	private Object createApp() {
		Object app = null;
		// For an app name hello, this builds cs1.hello.hello.
		String appQName = String.format("cs1.%s.%s", Shared.appName, Shared.appName);

		try {
			app = Class.forName(appQName).getConstructor().newInstance();
		} catch (InstantiationException e) {
			canvas.showAlert("CS1App Error", "Could not create the app (unpexpected error)");
			// Now, keep flattening the underlying exception
			Throwable cause = e.getCause();
			while (cause != null) {
				cause.printStackTrace();
				cause = cause.getCause();
			}
		} catch (InvocationTargetException e) {
			canvas.showAlert("CS1App Error", "Could not create the app (unexpected error)");
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			canvas.showAlert("CS1App Error", "Ensure the app has public default constructor");
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			canvas.showAlert("CS1App Error", "Ensure the app has public default constructor");
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			canvas.showAlert("CS1App Error", String.format("Ensure that app folder %s has file %s.java with correct package name", Shared.appName, Shared.appName));
			e.printStackTrace();
		} catch (Exception e) {
			canvas.showAlert("CS1App Error", String.format("Ensure that app folder %s has file %s.java with correct package name", Shared.appName, Shared.appName));
			e.printStackTrace();
		}
		// Stays null after any failure, which the runner checks before calling run().
		return app;
	}

}
