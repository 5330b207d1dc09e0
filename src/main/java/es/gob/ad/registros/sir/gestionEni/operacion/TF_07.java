/*
 * Builds a document with binary content in ValorBinario and a signature whose base64 data is
 * embedded in the document.
 */
package es.gob.ad.registros.sir.gestionEni.operacion;

import es.gob.ad.registros.sir.gestionEni.bean.ContenidoBean;
import es.gob.ad.registros.sir.gestionEni.bean.FirmaBean;
import es.gob.administracionelectronica.eni.xsd.v1_0.documento_e.contenido.TipoContenido;
import es.gob.administracionelectronica.eni.xsd.v1_0.firma.TipoFirmasElectronicas.ContenidoFirma;
import es.gob.administracionelectronica.eni.xsd.v1_0.firma.TipoFirmasElectronicas.ContenidoFirma.FirmaConCertificado;

import org.springframework.stereotype.Component;

@Component("TF_07")
public class TF_07 extends EniGenerico implements IEni {

	/**
	 * Raw bytes go into ValorBinario with no decoding or CDATA, leaving nothing for the DatosXML
	 * post-processing to change.
	 */
	@Override
	protected TipoContenido getTipoContenido(final ContenidoBean contenidoBean) {
		TipoContenido tipoContenido = new TipoContenido();
		tipoContenido.setValorBinario(contenidoBean.getContenido());
		tipoContenido.setNombreFormato(contenidoBean.getNombreFormato());
		tipoContenido.setId(ID_CONTENIDO);
		return tipoContenido;
	}

	/**
	 * Unlike getContenidoFirmaRef, this sets FirmaBase64 from the bean instead of a reference; the
	 * bean must hold a FirmaConCertificadoBean, otherwise the chained getters fail.
	 */
	@Override
	protected ContenidoFirma getContenidoFirma(FirmaBean firmaBean) {
		ContenidoFirma contenidoFirma = new ContenidoFirma();
		FirmaConCertificado firmaConCertificado = new FirmaConCertificado();
		firmaConCertificado.setFirmaBase64(firmaBean.getContenidoFirma().getFirmaConCertificadoBean().getFirmaBase64());
		contenidoFirma.setFirmaConCertificado(firmaConCertificado);
		return contenidoFirma;
	}

}
