/*
 * Connects the FXML view to graphs and algorithms. At startup it fills the algorithm list and
 * reopens the graph file and selection saved in Preferences. A button press either resumes the
 * running algorithm thread or starts a new instance on a fresh parse of the stored graph text.
 * saveAktConfig writes the path and selection back.
 */
package control;

import algorithmen.GraphAlgo;
import algorithmen.GraphAlgo_ColoringGreedy;
import algorithmen.GraphAlgo_DijkstraMitVorgaenger;
import graph.Graph;
import graph.GraphPlotter;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Supplier;
import java.util.prefs.Preferences;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.ListView;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

public class Controller {
	/**
	 * The position in this list equals the row in lvAlgorithmen and the saved "algorithmus" index;
	 * suppliers give a fresh instance per run, since a thread can start only once.
	 */
	private static final List<Supplier<GraphAlgo>> ALGORITHMEN = List.of(GraphAlgo_ColoringGreedy::new, GraphAlgo_DijkstraMitVorgaenger::new);
	final Preferences config = Preferences.userNodeForPackage(Controller.class);
	@FXML
	ListView<String> lvAlgorithmen, lvInfo;
	@FXML
	GraphPlotter gp;
	private Stage stage;
	private File datei;
	private String graphText;
	private GraphAlgo algo;

	public void setStage(Stage stage) { this.stage = stage; }

	@FXML
	private void initialize() {
		// Throwaway instances, created only to read their names.
		for (Supplier<GraphAlgo> a : ALGORITHMEN) lvAlgorithmen.getItems().add(a.get().getBezeichnung());
		lvAlgorithmen.getSelectionModel().select(config.getInt("algorithmus", 0));
		if (!config.get("graph", "").isEmpty()) oeffne(new File(config.get("graph", "")));
	}

	@FXML
	private void mGraphOeffnen() {
		File f = new FileChooser().showOpenDialog(stage);
		if (f != null) oeffne(f);
	}

	private void oeffne(File f) {
		try {
			String text = Files.readString(f.toPath());
			// The text is parsed before any field changes, so an invalid file keeps the previous
			// graph and only shows the error; true resets the start node to the first node.
			gp.setGraph(new Graph(text), true);
			graphText = text;
			datei = f.getAbsoluteFile();
			algo = null;
			lvInfo.getItems().clear();
		} catch (Exception e) {
			lvInfo.getItems().setAll("Kein gültiger Graph " + f + ": " + e.getMessage());
		}
	}

	@FXML
	void bStart() { lauf(false); }

	@FXML
	void bSchritt() { lauf(true); }

	private void lauf(boolean schrittweise) {
		// A live thread is resumed, and passing false lets it finish without further pauses.
		if (algo != null && algo.isAlive()) {
			algo.weiter(schrittweise);
		} else if (graphText != null) {
			algo = ALGORITHMEN.get(lvAlgorithmen.getSelectionModel().getSelectedIndex()).get();
			lvInfo.getItems().clear();
			// Re-parsing clears the marks and values of an earlier run, and false keeps the start
			// node chosen by clicking.
			gp.setGraph(new Graph(graphText), false);
			algo.starte(gp, lvInfo.getItems(), schrittweise);
		}
	}

	public void saveAktConfig() {
		if (datei != null) config.put("graph", datei.getPath());
		config.putInt("algorithmus", lvAlgorithmen.getSelectionModel().getSelectedIndex());
	}

	@FXML
	public void mBeenden(ActionEvent event) {
		saveAktConfig();
		System.exit(0);
	}
}
