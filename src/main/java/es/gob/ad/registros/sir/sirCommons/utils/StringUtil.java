/*
 * Static helper that replaces every literal, non-regex occurrence of one substring with another.
 */
package es.gob.ad.registros.sir.sirCommons.utils;

public final class StringUtil {

	private StringUtil() {
	}

	public static String reemplazar(String texto, String buscado, String reemplazo) {
		return texto.replace(buscado, reemplazo);
	}

}
