/*
 * Builds the CORBA TypeCode for XmlEntityStruct and converts it to and from portable streams and
 * Any values. read and write handle the five fields in one fixed order, sending xmlString as a
 * wide string and the other four as narrow strings. type() builds the struct TypeCode lazily from
 * per-field string TypeCodes under the repository id returned by id(). insert sets the Any's type
 * before streaming the struct into it, and extract reads the struct back and then closes the
 * stream.
 */
package alma.xmlentity;

abstract public class XmlEntityStructHelper {
    /**
     * Volatile, so the double-checked locking in type() publishes a fully built TypeCode to other
     * threads.
     */
    private static volatile org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        // The unlocked check skips synchronization once the TypeCode exists, and the second check
        // inside the lock stops two threads from both building it.
        if (_type == null) {
            synchronized (XmlEntityStructHelper.class) {
                if (_type == null) {
                    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
                    org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[5];

                    // Member order must match the field order used by read and write.
                    _members[0] = new org.omg.CORBA.StructMember("xmlString", xmlStringFactory(), null);
                    _members[1] = new org.omg.CORBA.StructMember("entityId", entityIdFactory(), null);
                    _members[2] = new org.omg.CORBA.StructMember("entityTypeName", entityTypeNameFactory(), null);
                    _members[3] = new org.omg.CORBA.StructMember("schemaVersion", schemaVersionFactory(), null);
                    _members[4] = new org.omg.CORBA.StructMember("timeStamp", timeStampFactory(), null);

                    _type = orb.create_struct_tc(id(), "XmlEntityStruct", _members);
                }
            }
        }

        return _type;
    }

    private static org.omg.CORBA.TypeCode timeStampFactory() {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        // A bound of 0 means an unbounded string; the entityId, entityTypeName and schemaVersion
        // factories use the same bound.
        return orb.create_string_tc(0);
    }

    private static org.omg.CORBA.TypeCode schemaVersionFactory() {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        return orb.create_string_tc(0);
    }

    private static org.omg.CORBA.TypeCode xmlStringFactory() {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        // xmlString alone is a wide string, which matches read_wstring and write_wstring.
        return orb.create_wstring_tc(0);
    }

    private static org.omg.CORBA.TypeCode entityTypeNameFactory() {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        return orb.create_string_tc(0);
    }

    private static org.omg.CORBA.TypeCode entityIdFactory() {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        return orb.create_string_tc(0);
    }

    public static void insert(final org.omg.CORBA.Any a, final XmlEntityStruct that) {
        // The Any's type is set before its output stream is created.
        a.type(type());
        final org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static XmlEntityStruct extract(final org.omg.CORBA.Any a) {
        final org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        try {
            return read(in);
        } finally {
            // Runs even when read throws, so the stream is always closed.
            try {
                in.close();
            } catch (final java.io.IOException ex) {
                // A close failure becomes an unchecked exception that carries only the original
                // message text.
                throw new RuntimeException("Unexpected exception " + ex.toString());
            }
        }
    }

    public static String id() {
        return "IDL:alma/xmlentity/XmlEntityStruct:1.0";
    }

    /**
     * Fields must be read in exactly the order write emits them, or values land in the wrong
     * fields.
     */
    public static XmlEntityStruct read(org.omg.CORBA.portable.InputStream in) {
        XmlEntityStruct result = new alma.xmlentity.XmlEntityStruct();
        result.xmlString = in.read_wstring();
        result.entityId = in.read_string();
        result.entityTypeName = in.read_string();
        result.schemaVersion = in.read_string();
        result.timeStamp = in.read_string();
        return result;
    }

    /**
     * s is dereferenced, so it must not be null.
     */
    public static void write(org.omg.CORBA.portable.OutputStream out, XmlEntityStruct s) {
        out.write_wstring(s.xmlString);
        out.write_string(s.entityId);
        out.write_string(s.entityTypeName);
        out.write_string(s.schemaVersion);
        out.write_string(s.timeStamp);
    }
}
