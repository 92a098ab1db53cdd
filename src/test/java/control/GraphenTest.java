/*
 * Drives the real view and Controller on the JavaFX thread. Preferences are preset with a sample
 * graph and algorithm index 1, so loading the FXML reopens that graph with the second algorithm
 * selected. Each test presses buttons through fx and then checks node values, edge flags or the
 * last info line.
 */
package control;

import static org.junit.Assert.*;

import graph.Graph;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import java.util.prefs.Preferences;
import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import org.junit.*;

public class GraphenTest {
	Controller c = new Controller();

	@BeforeClass
	public static void fxStarten() throws Exception {
		// Points the user preferences root at a fresh temporary directory before Preferences is
		// first used, so each run starts from these preset values.
		System.setProperty("java.util.prefs.userRoot", Files.createTempDirectory("prefs").toString());
		Preferences config = Preferences.userNodeForPackage(Controller.class);
		config.put("graph", "graphen/beispiel.txt");
		config.putInt("algorithmus", 1);
		// Starts the FX toolkit once per class, because Platform.startup throws if the toolkit is
		// already running.
		Platform.startup(() -> {});
	}

	@Before
	public void ansichtLaden() throws Exception {
		FXMLLoader loader = new FXMLLoader(getClass().getResource("/view/graphenalgorithmen.fxml"));
		// The controller is set before loading, so its @FXML fields and initialize use this
		// instance.
		loader.setController(c);
		loader.load();
	}

	void fx(Runnable aktion) throws Exception {
		FutureTask<Void> f = new FutureTask<>(aktion, null);
		Platform.runLater(f);
		f.get();
		// The fixed pause gives the algorithm thread time to block or finish and lets its queued
		// list updates arrive.
		Thread.sleep(700);
	}

	String werte(String name) {
		return c.gp.getGraph().getAlleKnoten().stream().map(k -> k.getString(name)).toList().toString();
	}

	String letzteInfo() {
		return c.lvInfo.getItems().get(c.lvInfo.getItems().size() - 1);
	}

	@Test
	public void dijkstraSchrittweiseZweimal() throws Exception {
		assertEquals(1, c.lvAlgorithmen.getSelectionModel().getSelectedIndex());
		fx(c::bSchritt);
		// The step press starts a single-step run that halts at its first step. The next bStart
		// resumes it to the end. The third press finds the thread dead and starts a fresh,
		// non-stopping run.
		assertEquals("          toDo-Liste hat jetzt 2 Elemente", letzteInfo());
		assertEquals("[0, 1, 4, Infinity]", werte("Entfernung"));
		fx(c::bStart);
		assertEquals("ToDo-Liste fertig abgearbeitet", letzteInfo());
		fx(c::bStart);
		assertEquals("[0, 1, 3, 4]", werte("Entfernung"));
		assertEquals("[-, A, B, C]", werte("Vorgänger"));
		assertEquals("[m, g, m, m, g]", c.gp.getGraph().getAlleKanten().stream().map(e -> (e.isMarkiert() ? "m" : "") + (e.isGeloescht() ? "g" : "")).toList().toString());
		c.saveAktConfig();
		// oeffne stores the absolute form of the relative preset path.
		assertEquals(new File("graphen/beispiel.txt").getAbsolutePath(), c.config.get("graph", ""));
	}

	@Test
	public void faerbung() throws Exception {
		fx(() -> c.lvAlgorithmen.getSelectionModel().select(0));
		fx(c::bStart);
		assertEquals("[1, 2, 3, 1]", werte("Farbe"));
	}

	@Test
	public void ungueltigeGraphen() {
		// The texts fail by a non-numeric coordinate, a non-integer weight, an edge to an unread
		// node and an unknown keyword.
		for (String text : new String[] {"knoten 1 x", "knoten 1 2\nkante 0 0 2.5", "knoten 1 2\nkante 0 1 1", "ecke 1 2"})
			assertThrows(RuntimeException.class, () -> new Graph(text));
	}
}
