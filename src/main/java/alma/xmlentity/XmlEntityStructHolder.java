/*
 * Streamable wrapper that holds one XmlEntityStruct in a mutable value field. Its type, read and
 * write calls all delegate to XmlEntityStructHelper.
 */
package alma.xmlentity;

public final class XmlEntityStructHolder implements org.omg.CORBA.portable.Streamable {
    public XmlEntityStruct value;

    /**
     * value stays null until it is assigned or filled by _read.
     */
    public XmlEntityStructHolder() {
    }

    public XmlEntityStructHolder(XmlEntityStruct initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return XmlEntityStructHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream _in) {
        // Replaces value with a newly read struct.
        value = XmlEntityStructHelper.read(_in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _out) {
        XmlEntityStructHelper.write(_out, value);
    }
}
