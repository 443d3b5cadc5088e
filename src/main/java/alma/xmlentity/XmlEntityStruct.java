/*
 * Mutable CORBA IDL struct that carries an XML document and its entity metadata as five public
 * string fields. XmlEntityStructHelper marshals it, and XmlEntityStructHolder wraps it.
 */
package alma.xmlentity;

public final class XmlEntityStruct implements org.omg.CORBA.portable.IDLEntity {

    private static final long serialVersionUID = 1L;

    /** XML in data. */
    public String xmlString;

    /** entity unique id. */
    public String entityId;

    /** entity type name. */
    public String entityTypeName;

    /** schema version string. */
    public String schemaVersion;

    /** time stamp. */
    public String timeStamp;

    /**
     * Sets every field to an empty string, so a default instance has no null field when the helper
     * writes it.
     */
    public XmlEntityStruct() {
        xmlString = "";
        entityId = "";
        entityTypeName = "";
        schemaVersion = "";
        timeStamp = "";
    }

    /**
     * Stores each argument as given, including nulls.
     */
    public XmlEntityStruct(String xmlString, String entityId, String entityTypeName, String schemaVersion,
            String timeStamp) {
        this.xmlString = xmlString;
        this.entityId = entityId;
        this.entityTypeName = entityTypeName;
        this.schemaVersion = schemaVersion;
        this.timeStamp = timeStamp;
    }
} // class XmlEntityStruct
