/*
 * Elaboration state made of a schema enumeration value and an origin document identifier; tests
 * set only the value and leave the identifier null.
 */
package es.gob.ad.registros.sir.gestionEni.bean;

import es.gob.administracionelectronica.eni.xsd.v1_0.documento_e.metadatos.EnumeracionEstadoElaboracion;

public class EstadoElaboracionBean {

	/**
	 * Tests expect constants such as EE_02 to be written without the underscore, as EE02, in
	 * ValorEstadoElaboracion.
	 */
	private EnumeracionEstadoElaboracion valorEstadoElaboracion;

	private String identificadorDocumentoOrigen;

	public EnumeracionEstadoElaboracion getValorEstadoElaboracion() {
		return valorEstadoElaboracion;
	}

	public void setValorEstadoElaboracion(EnumeracionEstadoElaboracion valorEstadoElaboracion) {
		this.valorEstadoElaboracion = valorEstadoElaboracion;
	}

	public String getIdentificadorDocumentoOrigen() {
		return identificadorDocumentoOrigen;
	}

	public void setIdentificadorDocumentoOrigen(String identificadorDocumentoOrigen) {
		this.identificadorDocumentoOrigen = identificadorDocumentoOrigen;
	}

}
