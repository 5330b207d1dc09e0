/*
 * Builds a document with text content in DatosXML and a signature that only points at the content
 * Id.
 */
package es.gob.ad.registros.sir.gestionEni.operacion;

import es.gob.ad.registros.sir.gestionEni.bean.ContenidoBean;
import es.gob.ad.registros.sir.gestionEni.bean.FirmaBean;
import es.gob.ad.registros.sir.gestionEni.exception.EniException;
import es.gob.administracionelectronica.eni.xsd.v1_0.documento_e.contenido.TipoContenido;
import es.gob.administracionelectronica.eni.xsd.v1_0.firma.TipoFirmasElectronicas.ContenidoFirma;

import java.io.UnsupportedEncodingException;

import org.springframework.stereotype.Component;

@Component("TF_03")
public class TF_03 extends EniGenerico implements IEni {

	/**
	 * Content bytes are read as UTF-8 and passed through crearCData, so any "]]>" is split; the
	 * escaped output is reverted after marshalling in crearTipoDocumento. The
	 * UnsupportedEncodingException branch cannot be reached with UTF-8, but the constructor forces
	 * the catch.
	 */
	@Override
	protected TipoContenido getTipoContenido(final ContenidoBean contenidoBean) throws EniException {
		TipoContenido tipoContenido = new TipoContenido();
		try {
			String cadena = new String(contenidoBean.getContenido(), "UTF-8");
			String cadenaCData = crearCData(cadena);
			tipoContenido.setDatosXML(cadenaCData);
		} catch (UnsupportedEncodingException e) {
			throw new EniException(e.getMessage(), e.getCause());
		}
		tipoContenido.setNombreFormato(contenidoBean.getNombreFormato());
		tipoContenido.setId(ID_CONTENIDO);
		return tipoContenido;
	}

	@Override
	protected ContenidoFirma getContenidoFirma(FirmaBean firmaBean) {
		return getContenidoFirmaRef(firmaBean);
	}

}
