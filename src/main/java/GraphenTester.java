/*
 * Boots the JavaFX window: main calls launch on a new thread, and start wires a Controller to the
 * stage and the FXML loader, loads the layout, sets the icon and shows the stage. Any exception
 * during setup is only printed, so the window may then not appear.
 */
import control.Controller;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

public class GraphenTester extends Application{
	@Override
	public void start(Stage stage) {
		try {
			// FXMLLoader
			FXMLLoader loader = new FXMLLoader(this.getClass().getResource("/view/graphenalgorithmen.fxml"));
			Controller controller = new Controller();
			controller.setStage(stage);
			loader.setController(controller);
			
			// Oberfläche laden und als Szene setzen. Oberfläche durch FXMLLoader erzeugen lassen, denn dabei wird der Controller initialisiert!
			VBox root = loader.load();
			Scene scene = new Scene(root);
			
			Image icon = new Image("/view/icon.png");
			stage.getIcons().add(icon);
			
			stage.setScene(scene);
			stage.show();	

			// On close the current configuration is saved first, then mBeenden runs, and
			// System.exit ends the whole JVM including any remaining threads.
			stage.setOnCloseRequest((WindowEvent event) -> {
				controller.saveAktConfig();
				controller.mBeenden(null);
			   System.exit(0);
			});

		} catch(Exception e) {
			System.out.println(e);
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args) {
		
		new Thread(
			() -> launch(GraphenTester.class, new String[0])
		).start();

	}
}
