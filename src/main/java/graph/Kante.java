/*
 * An edge with two endpoint nodes, a fixed weight and two flags that algorithms set and
 * GraphPlotter turns into colors. Graph's queries treat start and ziel alike.
 */
package graph;

public class Kante {
	public final Knoten start, ziel;
	private final int gewicht;
	private boolean markiert, geloescht;

	public Kante(Knoten start, Knoten ziel, int gewicht) {
		this.start = start;
		this.ziel = ziel;
		this.gewicht = gewicht;
	}

	public int getGewicht() { return gewicht; }
	public boolean isMarkiert() { return markiert; }
	public void setMarkiert(boolean markiert) { this.markiert = markiert; }
	public boolean isGeloescht() { return geloescht; }
	public void setGeloescht(boolean geloescht) { this.geloescht = geloescht; }
}
