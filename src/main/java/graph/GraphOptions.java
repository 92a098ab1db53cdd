/*
 * Node value names shown as plot label and as tooltip.
 */
package graph;

public class GraphOptions {
	public String[] knotenKurztext = {"Infotext"};
	public String[] knotenLangtext = {"Infotext", "Farbe"};
}
