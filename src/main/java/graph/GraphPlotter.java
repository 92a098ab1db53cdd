/*
 * Shows a Graph as a JavaFX pane and rebuilds every shape on each zeichne call. Edges are drawn
 * first as lines with weight labels, then nodes on top as circles with labels and tooltips named
 * by GraphOptions. Clicking a node makes it the start node, kept as an index so it survives
 * setGraph unless a new file is loaded.
 */
package graph;

import javafx.scene.control.Tooltip;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;
import javafx.scene.text.Text;

public class GraphPlotter extends Pane {
	private Graph g;
	private GraphOptions optionen;
	private int start;

	public void setGraph(Graph g, boolean neueDatei) {
		this.g = g;
		optionen = new GraphOptions();
		if (neueDatei) start = 0;
		zeichne();
	}

	public Graph getGraph() { return g; }
	public GraphOptions getGraphOptions() { return optionen; }
	public Knoten getStartKnoten() { return g.getAlleKnoten().get(start); }

	public void zeichne() {
		getChildren().clear();
		for (Kante e : g.getAlleKanten()) {
			Knoten a = e.start, b = e.ziel;
			Line l = new Line(a.x, a.y, b.x, b.y);
			// Marked takes precedence over deleted.
			l.setStroke(e.isMarkiert() ? Color.RED : e.isGeloescht() ? Color.LIGHTGRAY : Color.BLACK);
			l.setStrokeWidth(e.isMarkiert() ? 3 : 1);
			getChildren().addAll(l, new Text((a.x + b.x) / 2 + 4, (a.y + b.y) / 2 - 4, "" + e.getGewicht()));
		}
		for (Knoten k : g.getAlleKnoten()) {
			// Color 0 means uncolored; each color number turns the hue by 137.5 degrees, so 1
			// gives 137.5 and 2 gives 275.
			Circle c = new Circle(k.x, k.y, 12, k.getFarbe() == 0 ? Color.WHITE : Color.hsb(k.getFarbe() * 137.5, 0.7, 1));
			c.setStroke(k == getStartKnoten() ? Color.BLUE : Color.BLACK);
			c.setStrokeWidth(k == getStartKnoten() ? 4 : 1);
			// Only the index is stored, so the selection still applies after Controller re-parses
			// the graph.
			c.setOnMouseClicked(ev -> { start = g.getNummer(k); zeichne(); });
			Tooltip.install(c, new Tooltip(text(k, optionen.knotenLangtext)));
			getChildren().addAll(c, new Text(k.x + 16, k.y - 12, text(k, optionen.knotenKurztext)));
		}
	}

	private String text(Knoten k, String[] namen) {
		String s = "";
		for (String name : namen) s += name + ": " + k.getString(name) + "\n";
		// Each name gives a "name: value" line, and trim drops the final newline.
		return s.trim();
	}
}
