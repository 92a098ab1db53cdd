/*
 * Parses a line-based text format into node and edge lists and answers neighbour and edge queries
 * by scanning all edges. An edge counts for both endpoints, so queries treat the graph as
 * undirected.
 */
package graph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class Graph {
	private final List<Knoten> knoten = new ArrayList<>();
	private final List<Kante> kanten = new ArrayList<>();

	public Graph(String text) {
		// Lines read "knoten x y [text]" or "kante i j weight", where i and j are zero-based
		// indexes of earlier knoten lines. For example, "kante 0 1 5" joins the first two nodes
		// with weight 5. The limit of 4 keeps spaces inside the text, and blank lines are skipped.
		for (String zeile : text.split("\n")) {
			String[] t = zeile.trim().split("\\s+", 4);
			if (t[0].equals("knoten"))
				knoten.add(new Knoten(Double.parseDouble(t[1]), Double.parseDouble(t[2]), t.length > 3 ? t[3] : ""));
			else if (t[0].equals("kante"))
				kanten.add(new Kante(knoten.get(Integer.parseInt(t[1])), knoten.get(Integer.parseInt(t[2])), Integer.parseInt(t[3])));
			else if (!t[0].isEmpty())
				throw new IllegalArgumentException(zeile);
		}
	}

	public List<Knoten> getAlleKnoten() { return knoten; }
	public List<Kante> getAlleKanten() { return kanten; }
	public int getAnzahlKnoten() { return knoten.size(); }
	public int getNummer(Knoten k) { return knoten.indexOf(k); }

	public List<Knoten> getNachbarknoten(Knoten k) {
		// Maps each incident edge to its other endpoint, so parallel edges give the same neighbour
		// twice.
		return getEingehendeKanten(k, new Predicate[0]).stream().map(e -> e.start == k ? e.ziel : e.start).toList();
	}

	public Kante getKante(Knoten a, Knoten b) {
		// Returns the first edge joining a and b, and throws IndexOutOfBoundsException if there is
		// none.
		return getEingehendeKanten(a, new Predicate[] {(Predicate<Kante>) e -> e.start == b || e.ziel == b}).get(0);
	}

	@SuppressWarnings("unchecked")
	public List<Kante> getEingehendeKanten(Knoten k, Predicate[] filter) {
		// An edge passes if k is either end and every filter accepts it; an empty array accepts
		// all.
		return kanten.stream().filter(e -> (e.start == k || e.ziel == k) && Arrays.stream(filter).allMatch(p -> p.test(e))).toList();
	}
}
