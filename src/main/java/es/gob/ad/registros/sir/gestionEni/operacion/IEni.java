/*
 * Contract that turns a DocumentoEniBean into XML text and reports failure through the checked
 * EniException.
 */
package es.gob.ad.registros.sir.gestionEni.operacion;

import es.gob.ad.registros.sir.gestionEni.bean.DocumentoEniBean;
import es.gob.ad.registros.sir.gestionEni.exception.EniException;

public interface IEni {

	String generarEni(DocumentoEniBean documentoEniBean) throws EniException;

}
