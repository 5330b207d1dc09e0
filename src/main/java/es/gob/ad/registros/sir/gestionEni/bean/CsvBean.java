/*
 * CSV value plus the text of its generation regulation; tests expect both copied verbatim into the
 * XML, with characters such as < escaped and restored.
 */
package es.gob.ad.registros.sir.gestionEni.bean;

public class CsvBean {

	private String valorCSV;

	private String regulacionGeneracionCSV;

	public String getValorCSV() {
		return valorCSV;
	}

	public void setValorCSV(String valorCSV) {
		this.valorCSV = valorCSV;
	}

	public String getRegulacionGeneracionCSV() {
		return regulacionGeneracionCSV;
	}

	public void setRegulacionGeneracionCSV(String regulacionGeneracionCSV) {
		this.regulacionGeneracionCSV = regulacionGeneracionCSV;
	}

}
