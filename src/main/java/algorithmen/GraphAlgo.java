/*
 * Runs a graph algorithm on its own daemon thread while the JavaFX thread does the drawing. A
 * subclass does the work in fuehreAlgorithmusAus, calls info to add indented log lines and calls
 * step to redraw. In single-step mode, step then blocks until weiter is called. starte must come
 * first, because it sets the plotter, graph and info list that run, info and step use.
 */
package algorithmen;

import graph.Graph;
import graph.GraphPlotter;
import graph.Knoten;

import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.Semaphore;
import javafx.application.Platform;

public abstract class GraphAlgo extends Thread {
	protected Graph g;
	protected GraphPlotter gp;
	private List<String> infos;
	private int einrueckung;
	private volatile boolean schrittweise;
	/**
	 * Starts with zero permits, so step blocks until weiter releases one; a release made while
	 * nothing waits is kept for the next step.
	 */
	private final Semaphore weiter = new Semaphore(0);

	public abstract String getBezeichnung();
	public abstract void fuehreAlgorithmusAus();
	public void init() {}

	public void starte(GraphPlotter gp, List<String> infos, boolean schrittweise) {
		this.gp = gp;
		g = gp.getGraph();
		this.infos = infos;
		this.schrittweise = schrittweise;
		setDaemon(true);
		start();
	}

	@Override
	public void run() {
		init();
		fuehreAlgorithmusAus();
	}

	public void weiter(boolean schrittweise) {
		this.schrittweise = schrittweise;
		weiter.release();
	}

	public void info(String text) {
		String zeile = "    ".repeat(einrueckung) + text;
		// The line is built on the algorithm thread but added on the FX thread, because the list
		// backs a ListView.
		Platform.runLater(() -> infos.add(zeile));
	}

	public void infoIndentMore() { einrueckung++; }
	public void infoIndentLess() { einrueckung--; }
	public Knoten getStartKnoten() { return gp.getStartKnoten(); }

	public void step() {
		FutureTask<Void> zeichnen = new FutureTask<>(gp::zeichne, null);
		Platform.runLater(zeichnen);
		try {
			// Waiting here makes the redraw finish before the algorithm goes on changing the
			// graph.
			zeichnen.get();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		// The flag is volatile because weiter sets it from the FX thread.
		if (schrittweise) weiter.acquireUninterruptibly();
	}
}
