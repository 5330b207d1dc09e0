/*
 * Raw document bytes plus a format name; tests expect the bytes as Base64 in ValorBinario, or as
 * CDATA text in DatosXML.
 */
package es.gob.ad.registros.sir.gestionEni.bean;

public class ContenidoBean {

	private byte[] contenido;

	private String nombreFormato;

	public byte[] getContenido() {
		return contenido;
	}

	public void setContenido(byte[] contenido) {
		this.contenido = contenido;
	}

	public String getNombreFormato() {
		return nombreFormato;
	}

	public void setNombreFormato(String nombreFormato) {
		this.nombreFormato = nombreFormato;
	}

}
