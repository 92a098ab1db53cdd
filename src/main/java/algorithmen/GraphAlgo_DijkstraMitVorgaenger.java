/*
 * Dijkstra's shortest paths with predecessors, shown step by step. init gives every node distance
 * infinity and predecessor "-" and picks which attributes the view shows. fuehreAlgorithmusAus
 * then repeatedly sorts the to-do list, takes the first node, marks it as final and relaxes the
 * edges to its unmarked neighbors. The edge that set a node's current distance is marked, while a
 * replaced or non-improving edge is flagged deleted, so the marked edges end up forming the
 * shortest-path tree.
 */
package algorithmen;

import graph.Kante;
import graph.Knoten;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

public class GraphAlgo_DijkstraMitVorgaenger extends GraphAlgo {

	@Override
	public String getBezeichnung() {
		return "Kürzester Pfad (Dijkstra mit Vorgänger)";
	}
	
	@Override
	public void init() {
		// Vorgänger und Entfernung
		for (Knoten k: g.getAlleKnoten())  {
				k.set("Vorgänger", "-");
				k.set("Entfernung", Double.POSITIVE_INFINITY);
				k.setSortierkriterium("Entfernung");
		}
		gp.getGraphOptions().knotenKurztext = new String[] {"Entfernung", "Vorgänger"};
		gp.getGraphOptions().knotenLangtext = new String[] {"Infotext", "Entfernung", "Vorgänger", "Markiert", "Besucht"};
	}
	
	@Override
	public void fuehreAlgorithmusAus() {
		if (g.getAnzahlKnoten() == 0) return;
		Knoten k;

		info("Erzeuge leere toDo-Liste und füge Startknoten hinzu");
		List<Knoten> todo = new ArrayList<>();
		getStartKnoten().setBesucht(true);
		getStartKnoten().set("Entfernung", 0);
		todo.add(getStartKnoten());

		while (todo.size() > 0) {
			info("Sortiere toDo-Liste nach der Entfernung");
			Collections.sort(todo);
			info("Nimm ersten Knoten aus der toDo-Liste (momentan " + todo.size() + " Elemente) heraus");
			k = todo.remove(0);
			infoIndentMore();
			k.setMarkiert(true);
			info("Markiere den Knoten");
			info("Er hat Entfernung " + k.getString("Entfernung"));
			info("Für jeden Nachbarknoten");
			infoIndentMore();
			for (Knoten n : g.getNachbarknoten(k)) {
				if (n.isMarkiert() == false) {
					if (!(n.getInfotext().isEmpty()))
						info("- " + n.getInfotext() + " ist noch nicht markiert");
					else
						info("- Knoten Nr. " + g.getNummer(n) + " ist noch nicht markiert");
					Kante kante = g.getKante(k, n);
					// Besucht means the node already has a tentative distance: an unvisited node
					// takes any path, a visited one only a strictly shorter one, e.g. n at 7, k at
					// 3 and weight 2 gives 5 < 7, so n is updated.
					if ((n.isBesucht() == false)
							|| (n.getDouble("Entfernung") > k.getDouble("Entfernung") + kante.getGewicht())) {  
						// bisher gewählte (markierte) Kante zum Knoten verwerfen
						if (n.isBesucht()) {
							// Expects exactly the one still-marked, non-deleted incoming edge that
							// set n's old distance; it is unmarked and flagged deleted so only the
							// new edge stays marked.
							Kante alteKante = g.getEingehendeKanten(n, new Predicate[] {(Predicate<Kante>) von -> (von.isGeloescht()==false && von.isMarkiert()) }).get(0);
							alteKante.setGeloescht(true);
							alteKante.setMarkiert(false);
							info(" loesche bisherigen Weg dorthin");
						}
						n.set("Entfernung", k.getInt("Entfernung") + kante.getGewicht());
						if (k.getInfotext().equals(""))
							n.set("Vorgänger", g.getNummer(k));
						else n.set("Vorgänger", k.getInfotext());
						// The contains check keeps n in the to-do list only once, even when its
						// distance improves again before it is taken out.
						if (todo.contains(n) == false)
							todo.add(n);
						kante.setMarkiert(true);
						n.setBesucht(true);
						info("  setze Entfernung " + n.getString("Entfernung") + " und füge ggf. ToDo-Liste hinzu.");
						info("  toDo-Liste hat jetzt " + todo.size() + " Elemente");
					}
					else {
						info("  keine neue beste Entfernung");				
						kante.setGeloescht(true);
					}
				}
			}
			infoIndentLess();
			
			infoIndentLess();
			step(); //Statusanpassung
		}
		info("ToDo-Liste fertig abgearbeitet");
	}
}
