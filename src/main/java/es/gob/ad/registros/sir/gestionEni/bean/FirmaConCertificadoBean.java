/*
 * Raw signature bytes, which tests expect Base64-encoded in a FirmaBase64 element.
 */
package es.gob.ad.registros.sir.gestionEni.bean;

public class FirmaConCertificadoBean {

	private byte[] firmaBase64;

	public byte[] getFirmaBase64() {
		return firmaBase64;
	}

	public void setFirmaBase64(byte[] firmaBase64) {
		this.firmaBase64 = firmaBase64;
	}

}
