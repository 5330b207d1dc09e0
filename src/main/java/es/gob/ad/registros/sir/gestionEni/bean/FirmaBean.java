/*
 * One signature entry pairing a TipoFirmaEnum with its content; tests expect the type written as
 * the constant name, for example TipoFirma TF01.
 */
package es.gob.ad.registros.sir.gestionEni.bean;

public class FirmaBean {

	private TipoFirmaEnum tipoFirma;

	private ContenidoFirmaBean contenidoFirma;

	public TipoFirmaEnum getTipoFirma() {
		return tipoFirma;
	}

	public void setTipoFirma(TipoFirmaEnum tipoFirma) {
		this.tipoFirma = tipoFirma;
	}

	public ContenidoFirmaBean getContenidoFirma() {
		return contenidoFirma;
	}

	public void setContenidoFirma(ContenidoFirmaBean contenidoFirma) {
		this.contenidoFirma = contenidoFirma;
	}

}
