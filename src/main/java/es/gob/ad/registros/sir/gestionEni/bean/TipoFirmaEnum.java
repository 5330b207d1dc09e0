/*
 * Seven signature type constants; value() returns the bare constant name, such as TF01.
 */
package es.gob.ad.registros.sir.gestionEni.bean;

public enum TipoFirmaEnum {

	TF01, TF02, TF03, TF04, TF05, TF06, TF07;

	public String value() {
		return name();
	}

}
