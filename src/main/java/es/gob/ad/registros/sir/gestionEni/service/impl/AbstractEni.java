/*
 * Marshals a JAXB object to XML text, validated against an XSD that the subclass supplies. The
 * schema loads referenced files from the classpath and is set on the marshaller, so invalid
 * content fails during marshalling. The object is wrapped in a root element that the caller names,
 * in its package's namespace. Every failure becomes an EniException.
 */
package es.gob.ad.registros.sir.gestionEni.service.impl;

import es.gob.ad.registros.sir.gestionEni.exception.EniException;

import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSInput;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.annotation.XmlSchema;

public abstract class AbstractEni<T> {

	protected abstract InputStream getXsdStream() throws EniException;

	protected String generarXML(Class<T> clase, T objeto, String nombre) throws EniException {
		try (InputStream xsd = getXsdStream()) {
			DOMImplementationLS ls = (DOMImplementationLS) DOMImplementationRegistry.newInstance().getDOMImplementation("LS");
			SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
			schemaFactory.setResourceResolver((tipo, espacio, publicId, systemId, baseUri) -> {
				LSInput input = ls.createLSInput();
				input.setSystemId(systemId);
				// systemId is taken as a classpath resource name; if no such resource exists, the
				// stream is null.
				input.setByteStream(getClass().getClassLoader().getResourceAsStream(systemId));
				return input;
			});
			Marshaller marshaller = JAXBContext.newInstance(clase).createMarshaller();
			marshaller.setSchema(schemaFactory.newSchema(new StreamSource(xsd)));
			// Needs @XmlSchema on the class's package; without it a NullPointerException follows,
			// which ends as an EniException.
			String espacioNombres = clase.getPackage().getAnnotation(XmlSchema.class).namespace();
			StringWriter xml = new StringWriter();
			marshaller.marshal(new JAXBElement<T>(new QName(espacioNombres, nombre), clase, objeto), xml);
			return xml.toString();
		} catch (JAXBException e) {
			// Prefers the linked exception, such as a schema validation error, so the underlying
			// cause's message reaches the caller.
			Throwable causa = e.getLinkedException() != null ? e.getLinkedException() : e;
			throw new EniException(causa.getMessage(), causa);
		} catch (Exception e) {
			throw new EniException(e.getMessage(), e);
		}
	}

}
