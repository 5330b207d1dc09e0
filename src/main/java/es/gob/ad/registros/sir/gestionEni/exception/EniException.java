/*
 * Checked exception for generation failures that keeps the message and the underlying cause.
 */
package es.gob.ad.registros.sir.gestionEni.exception;

public class EniException extends Exception {

	private static final long serialVersionUID = 1L;

	public EniException(String message, Throwable cause) {
		super(message, cause);
	}

}
