/*
 * Signature content with optional CSV data and certificate signature; tests fill the CSV for TF01,
 * the certificate signature for TF07, and neither for other types.
 */
package es.gob.ad.registros.sir.gestionEni.bean;

public class ContenidoFirmaBean {

	private CsvBean csv;

	private FirmaConCertificadoBean firmaConCertificadoBean;

	public CsvBean getCsv() {
		return csv;
	}

	public void setCsv(CsvBean csv) {
		this.csv = csv;
	}

	public FirmaConCertificadoBean getFirmaConCertificadoBean() {
		return firmaConCertificadoBean;
	}

	public void setFirmaConCertificadoBean(FirmaConCertificadoBean firmaConCertificadoBean) {
		this.firmaConCertificadoBean = firmaConCertificadoBean;
	}

}
