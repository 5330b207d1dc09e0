/*
 * Turns a DocumentoEniBean into the marshalled XML of a TipoDocumento. generarEni is the entry
 * point: it asks the subclass for the content element, builds one signature element per FirmaBean
 * (each also getting its inner content from the subclass), and then crearTipoDocumento adds the
 * metadata, marshals through generarXML and rewrites the DatosXML text so that CDATA put there by
 * subclasses comes out unescaped. Subclasses supply only getTipoContenido and getContenidoFirma.
 * The fixed Id strings tie the pieces together, since every signature points at the content Id.
 */
package es.gob.ad.registros.sir.gestionEni.operacion;

import es.gob.ad.registros.sir.gestionEni.bean.ContenidoBean;
import es.gob.ad.registros.sir.gestionEni.bean.DocumentoEniBean;
import es.gob.ad.registros.sir.gestionEni.bean.FirmaBean;
import es.gob.ad.registros.sir.gestionEni.bean.MetadatoBean;
import es.gob.ad.registros.sir.gestionEni.exception.EniException;
import es.gob.ad.registros.sir.gestionEni.service.impl.AbstractEni;
import es.gob.ad.registros.sir.sirCommons.utils.DateEnum;
import es.gob.ad.registros.sir.sirCommons.utils.StringUtil;
import es.gob.administracionelectronica.eni.xsd.v1_0.documento_e.TipoDocumento;
import es.gob.administracionelectronica.eni.xsd.v1_0.documento_e.contenido.TipoContenido;
import es.gob.administracionelectronica.eni.xsd.v1_0.documento_e.metadatos.EnumeracionEstadoElaboracion;
import es.gob.administracionelectronica.eni.xsd.v1_0.documento_e.metadatos.TipoDocumental;
import es.gob.administracionelectronica.eni.xsd.v1_0.documento_e.metadatos.TipoEstadoElaboracion;
import es.gob.administracionelectronica.eni.xsd.v1_0.documento_e.metadatos.TipoMetadatos;
import es.gob.administracionelectronica.eni.xsd.v1_0.firma.Firmas;
import es.gob.administracionelectronica.eni.xsd.v1_0.firma.TipoFirmasElectronicas;
import es.gob.administracionelectronica.eni.xsd.v1_0.firma.TipoFirmasElectronicas.ContenidoFirma;
import es.gob.administracionelectronica.eni.xsd.v1_0.firma.TipoFirmasElectronicas.ContenidoFirma.FirmaConCertificado;

import java.io.InputStream;
import java.text.ParseException;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;

import org.springframework.stereotype.Component;

@Component("eniGenerico")
public abstract class EniGenerico extends AbstractEni<TipoDocumento> {
	
	/**
	 * Fixed Id values: each generated document has one content, one metadata block and signatures
	 * that all carry the same Id.
	 */
	protected static final String ID_DOCUMENTO = "ID-TD-1";
	
	protected static final String ID_CONTENIDO = "ID-TC-1";
	
	protected static final String ID_METADATO = "ID-TM-1";
	
	protected static final String ID_FIRMA = "ID-TF-1";
	
	protected static final String CDATA_BEGIN = "<![CDATA[";
	
	protected static final String CDATA_END = "]]>";

	/**
	 * Replacement used to split a "]]>" inside text into two CDATA sections: "]]>" becomes
	 * "]]]]><![CDATA[>", so the first section ends after "]]" and the ">" starts a new one.
	 */
	protected static final String CDATA_END_PARTIDO = "]]" + CDATA_END + CDATA_BEGIN + ">";

	/**
	 * Escaped forms that marshalling writes in place of "<" and ">", searched for and reverted in
	 * the DatosXML text.
	 */
	protected static final String HTML_MENOR = "&lt;";

	protected static final String HTML_MAYOR = "&gt;";

	protected static final String MENOR = "<";

	protected static final String MAYOR = ">";

	@Override
	protected InputStream getXsdStream() throws EniException {
		try {
			return getClass().getClassLoader().getResourceAsStream("documentoEni.xsd");
		} catch (SecurityException e) {
			throw new EniException(e.getMessage(), e.getCause());
		}
	}

	/**
	 * Content is built before the signatures and metadata, so any EniException from the subclass
	 * stops the work before anything is marshalled.
	 */
	public String generarEni(DocumentoEniBean documentoEniBean) throws EniException {
		TipoContenido tipoContenido = getTipoContenido(documentoEniBean.getContenidoBean());
		Firmas firmas = generarFirmas(documentoEniBean.getFirmasBean());
		return crearTipoDocumento(tipoContenido, documentoEniBean.getMetadatoBean(), firmas);
	}

	/**
	 * An empty list yields an empty Firmas element; a null list throws NullPointerException in the
	 * loop.
	 */
	private Firmas generarFirmas(final List<FirmaBean> firmasBean) {
		Firmas firmas = new Firmas();
		for (FirmaBean firmaBean : firmasBean) {
			firmas.getFirma().add(getFirmas(firmaBean));
		}
		return firmas;
	}
	
	/**
	 * Ref always names the content Id, so each signature applies to the single content element;
	 * only the inner ContenidoFirma varies by subclass.
	 */
	public TipoFirmasElectronicas getFirmas(FirmaBean firmaBean) {
		TipoFirmasElectronicas tipoFirmasElectronicas = new TipoFirmasElectronicas();
		tipoFirmasElectronicas.setTipoFirma(firmaBean.getTipoFirma().value());
		tipoFirmasElectronicas.setRef(ID_CONTENIDO);
		tipoFirmasElectronicas.setContenidoFirma(getContenidoFirma(firmaBean));
		tipoFirmasElectronicas.setId(ID_FIRMA);
		return tipoFirmasElectronicas;
	}

	protected abstract ContenidoFirma getContenidoFirma(FirmaBean firmaBean);

	/**
	 * Example: "a]]>b" gives "<![CDATA[a]]]]><![CDATA[>b]]>", so text that contains the CDATA end
	 * marker cannot close the section early.
	 */
	protected static String crearCData(String cadena) {
		return CDATA_BEGIN + cadena.replace(CDATA_END, CDATA_END_PARTIDO) + CDATA_END;
	}
	
	/**
	 * Builds a signature that holds no signature data of its own, only a fragment reference
	 * "#ID-TC-1" to the content element.
	 */
	protected ContenidoFirma getContenidoFirmaRef(FirmaBean firmaBean) {
		ContenidoFirma contenidoFirma = new ContenidoFirma();
		FirmaConCertificado firmaConCertificado = new FirmaConCertificado();
		firmaConCertificado.setReferenciaFirma("#" + ID_CONTENIDO);
		contenidoFirma.setFirmaConCertificado(firmaConCertificado );
		return contenidoFirma;
	}

	private String crearTipoDocumento(final TipoContenido tipoContenido, final MetadatoBean metadatoBean,
			final Firmas firmas) throws EniException {
		TipoDocumento tipoDocumento = new TipoDocumento();
		tipoDocumento.setContenido(tipoContenido);
		tipoDocumento.setMetadatos(getTipoMetadatos(metadatoBean));
		tipoDocumento.setFirmas(firmas);
		String eni = generarXML(TipoDocumento.class, tipoDocumento, "tipoDocumento");
		// Solo el texto de DatosXML (9 = "DatosXML>".length()) va en CDATA y se desescapa
		int inicio = eni.indexOf("DatosXML>" + HTML_MENOR) + 9;
		// If the marker is missing, indexOf gives -1, so inicio is 8 and fin is 8 too; the
		// substring is empty and the return rebuilds eni unchanged. Otherwise fin is the next "<",
		// the start of the closing tag, because every "<" inside the text was escaped by
		// marshalling.
		int fin = inicio < 9 ? inicio : eni.indexOf(MENOR, inicio);
		String datosXML = StringUtil.reemplazar(eni.substring(inicio, fin), HTML_MENOR, MENOR);
		// &amp; is restored last: text "&lt;" inside the CDATA is marshalled as "&amp;lt;", which
		// the earlier steps leave alone and this step turns back into "&lt;"; restoring &amp;
		// first would let the &lt; step then make it "<".
		datosXML = StringUtil.reemplazar(StringUtil.reemplazar(StringUtil.reemplazar(datosXML, HTML_MAYOR, MAYOR), "&#13;", "\r"), "&amp;", "&");
		return eni.substring(0, inicio) + datosXML + eni.substring(fin);
	}
	
	/**
	 * Copies the bean into schema metadata. The capture date is parsed through the DateEnum
	 * pattern, and parse or datatype failures become EniException. Estado de elaboración is set
	 * only when the bean has one, and its value only when present. Enum values cross from bean to
	 * schema by their string value through fromValue.
	 */
	private TipoMetadatos getTipoMetadatos(final MetadatoBean metadatoBean) throws EniException {
		TipoMetadatos tipoMetadatos = new TipoMetadatos();
		tipoMetadatos.setVersionNTI(metadatoBean.getVersionNTI());
		for (String organo : metadatoBean.getOrgano()) {
			tipoMetadatos.getOrgano().add(organo);
		}
		
		try {
			tipoMetadatos.setFechaCaptura(DateEnum.YYYYMMDDTHHMMSS.getXMLGregorianCalendarFromDate(metadatoBean.getFechaCaptura()));
		} catch (ParseException | DatatypeConfigurationException e) {
			throw new EniException(e.getMessage(), e.getCause());
		}
		
		tipoMetadatos.setOrigenCiudadanoAdministracion(metadatoBean.isOrigenCiudadanoAdministracion());
		TipoEstadoElaboracion tipoEstadoElaboracion = new TipoEstadoElaboracion();
		if (metadatoBean.getEstadoElaboracion() != null){
			tipoEstadoElaboracion.setIdentificadorDocumentoOrigen(metadatoBean.getEstadoElaboracion().getIdentificadorDocumentoOrigen());
			if (metadatoBean.getEstadoElaboracion().getValorEstadoElaboracion() != null){
				tipoEstadoElaboracion.setValorEstadoElaboracion(
						EnumeracionEstadoElaboracion.fromValue(metadatoBean.getEstadoElaboracion().getValorEstadoElaboracion().value()));
			}
			tipoMetadatos.setEstadoElaboracion(tipoEstadoElaboracion);
		}
		if (metadatoBean.getTipoDocumental() != null){
			tipoMetadatos.setTipoDocumental(TipoDocumental.fromValue(metadatoBean.getTipoDocumental().value()));
		}
		tipoMetadatos.setIdentificador(metadatoBean.getIdentificador());
		tipoMetadatos.setId(ID_METADATO);
		return tipoMetadatos;
	}
	
	protected abstract TipoContenido getTipoContenido(final ContenidoBean contenidoBean) throws EniException;

}
