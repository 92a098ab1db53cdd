/*
 * Greedy coloring: each node, in list order, gets the smallest color number from 1 upward that
 * none of its neighbors currently holds, and step() pauses after every node.
 */
package algorithmen;

import graph.Knoten;

import java.util.List;

public class GraphAlgo_ColoringGreedy extends GraphAlgo {
	@Override
	public String getBezeichnung() {
		return "Map-Coloring (Greedy)";
	}
	
	@Override
	public void fuehreAlgorithmusAus () {

		List<Knoten> alleKnoten = g.getAlleKnoten();

		info("Wiederhole für jeden Knoten");
		for (Knoten k: alleKnoten) {		
			// Colors index this array directly, so neighbor colors must lie in 0..n; a node has at
			// most n-1 neighbors, so some color in 1..n stays free.
			boolean[] farbeBenutzt = new boolean[g.getAnzahlKnoten()+1];
			List<Knoten> nachbarknoten = g.getNachbarknoten(k);
			info("Bearbeite Knoten " + g.getNummer(k));
			infoIndentMore();
			info("Setze alle Farbe der Farbenliste auf unbenutzt");
			info("Wiederhole für jeden Nachbarknoten");
			infoIndentMore();
			for (Knoten nachbar: nachbarknoten) {	
				info("Knoten " + g.getNummer(nachbar) + ": Setze Farbe " + nachbar.getFarbe() + " auf benutzt");	
				farbeBenutzt[nachbar.getFarbe()] = true;
			}
			infoIndentLess();					
			info("Suche in Farbenliste nach unbenutzer Farbe");
			infoIndentMore();
			// Index 0 is skipped, so a neighbor with color 0 blocks nothing; e.g. neighbors
			// colored 1 and 3 make i=1 used and i=2 free, so k gets color 2.
			for (int i = 1; i < farbeBenutzt.length; i++) {
				if (farbeBenutzt[i] == true) {
					info("Farbe " + i + " ist benutzt");
					continue;
				} else {
					info("Farbe " + i + " ist unbenutzt");
					infoIndentLess();
					k.setFarbe(i);
					info("Setze Knoten " + g.getNummer(k) + " auf Farbe " + i);
					break;
				}
			}
			infoIndentLess();				
			step();
		}
	}	
}
