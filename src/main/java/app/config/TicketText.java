package app.config;

public class TicketText {
	public int[] adsViewCount = {2, 3, 4, 5, 6, 7, 8};
	public int[] adsViewPosition = {6};

	/**
	 * Holds an HTML-escaped font tag (&lt;, &quot;), so the entities must be unescaped before it
	 * renders as markup.
	 */
	public String ticketAcquireTipsDesc = "\uB178\uBA40\uD2F0\uCF13\uC740 &lt;font color=&quot;#FF2A7C&quot;&gt;1\uC2DC\uAC04\uB9C8\uB2E4 1\uC7A5\uC529&lt;/font&gt; \uBC1B\uC73C\uC2E4 \uC218 \uC788\uC5B4\uC694.";

	/**
	 * Contains ##NEWLINE## markers rather than real line breaks.
	 */
	public String ticketNotEnoughAlertMessage = "\uB178\uBA40\uD2F0\uCF13\uC744 \uBAA8\uB450 \uBC1B\uC73C\uC168\uC5B4\uC694!##NEWLINE##\uB178\uBA40\uD2F0\uCF13\uC740 1\uC2DC\uAC04\uB9C8\uB2E4##NEWLINE##1\uC7A5\uC529 \uBAA8\uC744 \uC218 \uC788\uC5B4\uC694.";
}
