/*
 * A node with fixed plot coordinates and a map of named values that algorithms read and write,
 * such as Farbe, Markiert or Besucht. Typed getters convert on reading, and compareTo orders nodes
 * by the value named with setSortierkriterium.
 */
package graph;

import java.util.HashMap;
import java.util.Map;

public class Knoten implements Comparable<Knoten> {
	private final Map<String, Object> werte = new HashMap<>();
	public final double x, y;
	private String sortierkriterium = "";

	public Knoten(double x, double y, String infotext) {
		this.x = x;
		this.y = y;
		set("Infotext", infotext);
	}

	public void set(String name, Object wert) { werte.put(name, wert); }
	public String getString(String name) { return String.valueOf(werte.getOrDefault(name, "")); }
	/**
	 * Missing or non-numeric values read as 0, so a node without Farbe draws as uncolored.
	 */
	public double getDouble(String name) { return werte.get(name) instanceof Number n ? n.doubleValue() : 0; }
	/**
	 * Truncates, so 2.9 becomes 2.
	 */
	public int getInt(String name) { return (int) getDouble(name); }
	public String getInfotext() { return getString("Infotext"); }
	public boolean isMarkiert() { return Boolean.TRUE.equals(werte.get("Markiert")); }
	public void setMarkiert(boolean markiert) { set("Markiert", markiert); }
	public boolean isBesucht() { return Boolean.TRUE.equals(werte.get("Besucht")); }
	public void setBesucht(boolean besucht) { set("Besucht", besucht); }
	public int getFarbe() { return getInt("Farbe"); }
	public void setFarbe(int farbe) { set("Farbe", farbe); }
	public void setSortierkriterium(String name) { sortierkriterium = name; }

	@Override
	public int compareTo(Knoten k) {
		// Nodes compare by the chosen numeric value, so nodes where it is missing both count as 0
		// and compare equal.
		return Double.compare(getDouble(sortierkriterium), k.getDouble(sortierkriterium));
	}
}
