/*
 * Document metadata: versionNTI, identifier, organo codes, capture date text, an origin flag,
 * elaboration state and TipoDocumental. Tests expect a null elaboration state or TipoDocumental to
 * omit those elements, and an empty organo list to make generation fail.
 */
package es.gob.ad.registros.sir.gestionEni.bean;

import es.gob.administracionelectronica.eni.xsd.v1_0.documento_e.metadatos.TipoDocumental;

import java.util.ArrayList;
import java.util.List;

public class MetadatoBean {

	private String versionNTI;

	private String identificador;

	/**
	 * Starts empty and mutable so callers add codes through the getter; tests expect one Organo
	 * element per entry, in list order.
	 */
	private List<String> organo = new ArrayList<>();

	/**
	 * Kept as text; tests expect the yyyy-MM-dd'T'HH:mm:ss layout to succeed and a differently
	 * shaped value to fail.
	 */
	private String fechaCaptura;

	/**
	 * Primitive, so it defaults to false when never set.
	 */
	private boolean origenCiudadanoAdministracion;

	private EstadoElaboracionBean estadoElaboracion;

	private TipoDocumental tipoDocumental;

	public String getVersionNTI() {
		return versionNTI;
	}

	public void setVersionNTI(String versionNTI) {
		this.versionNTI = versionNTI;
	}

	public String getIdentificador() {
		return identificador;
	}

	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	public List<String> getOrgano() {
		return organo;
	}

	public void setOrgano(List<String> organo) {
		this.organo = organo;
	}

	public String getFechaCaptura() {
		return fechaCaptura;
	}

	public void setFechaCaptura(String fechaCaptura) {
		this.fechaCaptura = fechaCaptura;
	}

	public boolean isOrigenCiudadanoAdministracion() {
		return origenCiudadanoAdministracion;
	}

	public void setOrigenCiudadanoAdministracion(boolean origenCiudadanoAdministracion) {
		this.origenCiudadanoAdministracion = origenCiudadanoAdministracion;
	}

	public EstadoElaboracionBean getEstadoElaboracion() {
		return estadoElaboracion;
	}

	public void setEstadoElaboracion(EstadoElaboracionBean estadoElaboracion) {
		this.estadoElaboracion = estadoElaboracion;
	}

	public TipoDocumental getTipoDocumental() {
		return tipoDocumental;
	}

	public void setTipoDocumental(TipoDocumental tipoDocumental) {
		this.tipoDocumental = tipoDocumental;
	}

}
