/*
 * Checks each signature-type generator end to end. Each test builds a DocumentoEniBean and fetches
 * the IEni bean by component name from a Spring context that scans the operacion package. It then
 * parses the returned XML with a namespace-aware DOM parser and inspects elements by local name.
 * One context, created at class load, serves every test. Cases cover CSV and metadata output, XML
 * content in CDATA, Base64 binary and signatures, omission of optional metadata, and wrapping of
 * failures in EniException.
 */
package es.gob.ad.registros.sir.gestionEni.operacion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.gob.ad.registros.sir.gestionEni.bean.ContenidoBean;
import es.gob.ad.registros.sir.gestionEni.bean.ContenidoFirmaBean;
import es.gob.ad.registros.sir.gestionEni.bean.CsvBean;
import es.gob.ad.registros.sir.gestionEni.bean.DocumentoEniBean;
import es.gob.ad.registros.sir.gestionEni.bean.EstadoElaboracionBean;
import es.gob.ad.registros.sir.gestionEni.bean.FirmaBean;
import es.gob.ad.registros.sir.gestionEni.bean.FirmaConCertificadoBean;
import es.gob.ad.registros.sir.gestionEni.bean.MetadatoBean;
import es.gob.ad.registros.sir.gestionEni.bean.TipoFirmaEnum;
import es.gob.ad.registros.sir.gestionEni.exception.EniException;
import es.gob.administracionelectronica.eni.xsd.v1_0.documento_e.metadatos.EnumeracionEstadoElaboracion;
import es.gob.administracionelectronica.eni.xsd.v1_0.documento_e.metadatos.TipoDocumental;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class EniTest {

	/**
	 * Lookups by names such as TF_01 fail unless the scanned package registers beans under those
	 * names.
	 */
	private static final AnnotationConfigApplicationContext CONTEXTO = new AnnotationConfigApplicationContext(
			"es.gob.ad.registros.sir.gestionEni.operacion");

	/**
	 * Assertions compare ValorBinario with this array's Base64 encoding, computed at run time
	 * rather than written as a literal.
	 */
	private static final byte[] BINARIO = { 1, 2, 3, (byte) 0xFF };

	/**
	 * Builds a valid baseline: one content, full metadata and one signature of the given type with
	 * empty content; each test changes it for its own case.
	 */
	private static DocumentoEniBean documento(byte[] contenido, TipoFirmaEnum tipoFirma) {
		DocumentoEniBean documento = new DocumentoEniBean();
		documento.setContenidoBean(new ContenidoBean());
		documento.getContenidoBean().setContenido(contenido);
		documento.getContenidoBean().setNombreFormato("pdf");
		MetadatoBean metadato = new MetadatoBean();
		metadato.setVersionNTI("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e");
		metadato.setIdentificador("ES_E00010207_2026_DOC1");
		metadato.getOrgano().add("E00010207");
		metadato.setFechaCaptura("2026-12-11T10:15:30");
		metadato.setEstadoElaboracion(new EstadoElaboracionBean());
		metadato.getEstadoElaboracion().setValorEstadoElaboracion(EnumeracionEstadoElaboracion.EE_02);
		metadato.setTipoDocumental(TipoDocumental.TD_07);
		documento.setMetadatoBean(metadato);
		documento.getFirmasBean().add(firma(tipoFirma));
		return documento;
	}

	private static FirmaBean firma(TipoFirmaEnum tipoFirma) {
		FirmaBean firma = new FirmaBean();
		firma.setTipoFirma(tipoFirma);
		firma.setContenidoFirma(new ContenidoFirmaBean());
		return firma;
	}

	/**
	 * Namespace awareness lets the wildcard getElementsByTagNameNS match by local name; coalescing
	 * stays off by default, so CDATA sections remain separate nodes.
	 */
	private static Document generar(String componente, DocumentoEniBean documento) throws Exception {
		String xml = CONTEXTO.getBean(componente, IEni.class).generarEni(documento);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	private static NodeList elementos(Document xml, String nombre) {
		return xml.getElementsByTagNameNS("*", nombre);
	}

	/**
	 * Reads the first match; with no match, item(0) is null and the call throws
	 * NullPointerException.
	 */
	private static String texto(Document xml, String nombre) {
		return elementos(xml, nombre).item(0).getTextContent();
	}

	@Test
	void tf01ConCsvYMetadatos() throws Exception {
		DocumentoEniBean documento = documento(BINARIO, TipoFirmaEnum.TF01);
		// A second code checks that list order reaches the output, since item 1 must be this one.
		documento.getMetadatoBean().getOrgano().add("E00003901");
		CsvBean csv = new CsvBean();
		csv.setValorCSV("CSV-123");
		// The < checks that text is escaped when written and restored when parsed.
		csv.setRegulacionGeneracionCSV("Orden A<B/2026");
		documento.getFirmasBean().get(0).getContenidoFirma().setCsv(csv);
		Document xml = generar("TF_01", documento);
		assertEquals(Base64.getEncoder().encodeToString(BINARIO), texto(xml, "ValorBinario"));
		assertEquals("CSV-123", texto(xml, "ValorCSV"));
		assertEquals("Orden A<B/2026", texto(xml, "RegulacionGeneracionCSV"));
		assertEquals("TF01", texto(xml, "TipoFirma"));
		assertEquals(2, elementos(xml, "Organo").getLength());
		assertEquals("E00003901", elementos(xml, "Organo").item(1).getTextContent());
		assertEquals("ES_E00010207_2026_DOC1", texto(xml, "Identificador"));
		assertEquals("2026-12-11T10:15:30", texto(xml, "FechaCaptura"));
		// Schema constants with underscores are expected without them: EE_02 as EE02 and TD_07 as
		// TD07.
		assertEquals("EE02", texto(xml, "ValorEstadoElaboracion"));
		assertEquals("TD07", texto(xml, "TipoDocumental"));
	}

	@ParameterizedTest
	@ValueSource(strings = { "TF_02", "TF_03", "TF_04", "TF_05" })
	void tf02aTf05ConDatosXmlEnCdata(String componente) throws Exception {
		// ]]> cannot sit inside one CDATA section, and the parser turns \r into \n, hence the
		// expected text; getTextContent joins all children, so split CDATA still matches.
		String contenido = "<a>x]]>&amp;\r</a>";
		// Component TF_02 maps to constant TF02 by dropping the underscore.
		TipoFirmaEnum tipoFirma = TipoFirmaEnum.valueOf(componente.replace("_", ""));
		Document xml = generar(componente, documento(contenido.getBytes(StandardCharsets.UTF_8), tipoFirma));
		Node datos = elementos(xml, "DatosXML").item(0);
		// The content must arrive as CDATA, not as escaped character data.
		assertEquals(Node.CDATA_SECTION_NODE, datos.getFirstChild().getNodeType());
		assertEquals(contenido.replace('\r', '\n'), datos.getTextContent());
		assertEquals("#ID-TC-1", texto(xml, "ReferenciaFirma"));
	}

	@Test
	void tf06ConBinarioYReferencia() throws Exception {
		Document xml = generar("TF_06", documento(BINARIO, TipoFirmaEnum.TF06));
		assertEquals(Base64.getEncoder().encodeToString(BINARIO), texto(xml, "ValorBinario"));
		assertEquals("#ID-TC-1", texto(xml, "ReferenciaFirma"));
	}

	@Test
	void tf07ConDosFirmasBase64() throws Exception {
		DocumentoEniBean documento = documento(BINARIO, TipoFirmaEnum.TF07);
		// Adds a second TF07 signature; the loop gives each signature its own bytes so that output
		// order is checked.
		documento.getFirmasBean().add(firma(TipoFirmaEnum.TF07));
		for (int i = 0; i < 2; i++) {
			FirmaConCertificadoBean firmaConCertificado = new FirmaConCertificadoBean();
			firmaConCertificado.setFirmaBase64(("firma" + i).getBytes(StandardCharsets.UTF_8));
			documento.getFirmasBean().get(i).getContenidoFirma().setFirmaConCertificadoBean(firmaConCertificado);
		}
		NodeList firmas = elementos(generar("TF_07", documento), "FirmaBase64");
		assertEquals(2, firmas.getLength());
		// Fixed expectations for signatures 0 and 1, so a swapped order fails.
		assertEquals("ZmlybWEw", firmas.item(0).getTextContent());
		assertEquals("ZmlybWEx", firmas.item(1).getTextContent());
	}

	@Test
	void fechaMalaODocumentoInvalidoTerminanEnEniException() {
		DocumentoEniBean fechaMala = documento(BINARIO, TipoFirmaEnum.TF06);
		// A capture date outside the yyyy-MM-dd'T'HH:mm:ss layout must surface as EniException.
		fechaMala.getMetadatoBean().setFechaCaptura("11/12/2026");
		assertThrows(EniException.class, () -> generar("TF_06", fechaMala));
		DocumentoEniBean sinOrgano = documento(BINARIO, TipoFirmaEnum.TF06);
		// An empty organo list is invalid; the message check requires the underlying cause text,
		// naming Organo, to reach the caller.
		sinOrgano.getMetadatoBean().getOrgano().clear();
		EniException e = assertThrows(EniException.class, () -> generar("TF_06", sinOrgano));
		assertTrue(e.getMessage().contains("Organo"), e.getMessage());
	}

	@Test
	void sinEstadoElaboracionNiTipoDocumental() throws Exception {
		DocumentoEniBean documento = documento(BINARIO, TipoFirmaEnum.TF06);
		// Null optional metadata must drop the elements entirely, giving zero matches rather than
		// empty elements.
		documento.getMetadatoBean().setEstadoElaboracion(null);
		documento.getMetadatoBean().setTipoDocumental(null);
		Document xml = generar("TF_06", documento);
		assertEquals(0, elementos(xml, "EstadoElaboracion").getLength());
		assertEquals(0, elementos(xml, "TipoDocumental").getLength());
	}

}
