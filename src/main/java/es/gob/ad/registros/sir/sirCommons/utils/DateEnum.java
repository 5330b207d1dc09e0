/*
 * Strictly checks a date string against a pattern and turns it into an XMLGregorianCalendar.
 */
package es.gob.ad.registros.sir.sirCommons.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public enum DateEnum {

	YYYYMMDDTHHMMSS("yyyy-MM-dd'T'HH:mm:ss");

	private final String patron;

	DateEnum(String patron) {
		this.patron = patron;
	}

	public XMLGregorianCalendar getXMLGregorianCalendarFromDate(String fecha)
			throws ParseException, DatatypeConfigurationException {
		SimpleDateFormat formato = new SimpleDateFormat(patron);
		formato.setLenient(false);
		// Strict parsing rejects out-of-range fields such as month 13; reformatting keeps only the
		// pattern's fields, so any trailing text after the seconds is dropped.
		String fechaLeida = formato.format(formato.parse(fecha));
		return DatatypeFactory.newInstance().newXMLGregorianCalendar(fechaLeida);
	}

}
