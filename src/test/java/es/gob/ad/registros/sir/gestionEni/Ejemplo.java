/*
 * Command-line driver: fills a DocumentoEniBean with one signature from files and arguments, runs
 * the IEni bean named by the first argument, and prints the resulting XML. Arguments: signature
 * component name such as TF_01, content file, format name, identifier, comma-separated organo
 * codes, capture date, then type-specific values.
 */
package es.gob.ad.registros.sir.gestionEni;

import es.gob.ad.registros.sir.gestionEni.bean.ContenidoBean;
import es.gob.ad.registros.sir.gestionEni.bean.ContenidoFirmaBean;
import es.gob.ad.registros.sir.gestionEni.bean.CsvBean;
import es.gob.ad.registros.sir.gestionEni.bean.DocumentoEniBean;
import es.gob.ad.registros.sir.gestionEni.bean.FirmaBean;
import es.gob.ad.registros.sir.gestionEni.bean.FirmaConCertificadoBean;
import es.gob.ad.registros.sir.gestionEni.bean.MetadatoBean;
import es.gob.ad.registros.sir.gestionEni.bean.TipoFirmaEnum;
import es.gob.ad.registros.sir.gestionEni.exception.EniException;
import es.gob.ad.registros.sir.gestionEni.operacion.IEni;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class Ejemplo {

	public static void main(String[] args) throws Exception {
		ContenidoBean contenido = new ContenidoBean();
		contenido.setContenido(Files.readAllBytes(Path.of(args[1])));
		contenido.setNombreFormato(args[2]);
		MetadatoBean metadato = new MetadatoBean();
		metadato.setVersionNTI("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e");
		metadato.setIdentificador(args[3]);
		// split keeps inner empty strings, so a,,b yields an empty code, but it drops trailing
		// ones.
		metadato.getOrgano().addAll(Arrays.asList(args[4].split(",")));
		metadato.setFechaCaptura(args[5]);
		FirmaBean firma = new FirmaBean();
		// TF_01 becomes TF01; an unknown name throws IllegalArgumentException before generation
		// starts.
		firma.setTipoFirma(TipoFirmaEnum.valueOf(args[0].replace("_", "")));
		firma.setContenidoFirma(new ContenidoFirmaBean());
		// TF_01 takes a CSV value and regulation from args[6] and args[7]; TF_07 reads signature
		// bytes from the file at args[6]; other types keep empty content.
		if ("TF_01".equals(args[0])) {
			CsvBean csv = new CsvBean();
			csv.setValorCSV(args[6]);
			csv.setRegulacionGeneracionCSV(args[7]);
			firma.getContenidoFirma().setCsv(csv);
		} else if ("TF_07".equals(args[0])) {
			FirmaConCertificadoBean firmaConCertificado = new FirmaConCertificadoBean();
			firmaConCertificado.setFirmaBase64(Files.readAllBytes(Path.of(args[6])));
			firma.getContenidoFirma().setFirmaConCertificadoBean(firmaConCertificado);
		}
		DocumentoEniBean documento = new DocumentoEniBean();
		documento.setContenidoBean(contenido);
		documento.setMetadatoBean(metadato);
		documento.getFirmasBean().add(firma);
		// The context closes when the block ends. Only EniException is caught, printed to standard
		// error with exit status 1; other failures leave main.
		try (AnnotationConfigApplicationContext contexto = new AnnotationConfigApplicationContext(
				"es.gob.ad.registros.sir.gestionEni.operacion")) {
			System.out.println(contexto.getBean(args[0], IEni.class).generarEni(documento));
		} catch (EniException e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}

}
