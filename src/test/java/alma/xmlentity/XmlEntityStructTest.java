/*
 * Checks that XmlEntityStructHelper and XmlEntityStructHolder carry an XmlEntityStruct intact
 * through a CDR stream, an Any and a Holder. It also checks that the type code gives the struct's
 * name, repository id and five members in IDL order, with only the first a wide string. All tests
 * share one ORB and one sample struct.
 */
package alma.xmlentity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class XmlEntityStructTest {
    private final org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(new String[0], null);

    /**
     * The XML holds non-ASCII characters, so the wstring member must survive them, while the other
     * four fields stay ASCII for plain strings.
     */
    private final XmlEntityStruct struct = new XmlEntityStruct("<Obs note=\"Señal ÅÄÖ 観測\"/>",
            "uid://X0/X1/X2", "SchedBlock", "1.0", "2026-12-10T12:00:00");

    private static void assertFields(XmlEntityStruct expected, XmlEntityStruct actual) {
        assertEquals(expected.xmlString, actual.xmlString);
        assertEquals(expected.entityId, actual.entityId);
        assertEquals(expected.entityTypeName, actual.entityTypeName);
        assertEquals(expected.schemaVersion, actual.schemaVersion);
        assertEquals(expected.timeStamp, actual.timeStamp);
    }

    /**
     * The returned stream reads exactly the bytes Helper.write produced, as if they had been
     * received.
     */
    private org.omg.CORBA.portable.InputStream marshal(XmlEntityStruct s) {
        org.omg.CORBA.portable.OutputStream out = orb.create_output_stream();
        XmlEntityStructHelper.write(out, s);
        return out.create_input_stream();
    }

    @Test
    public void writeThenReadGivesFieldsBack() {
        assertFields(struct, XmlEntityStructHelper.read(marshal(struct)));
    }

    @Test
    public void anyCarriesStruct() {
        org.omg.CORBA.Any any = orb.create_any();
        XmlEntityStructHelper.insert(any, struct);
        // TypeCode.equal compares the type codes, so this proves insert tagged the Any with the
        // struct's own type code.
        assertTrue(any.type().equal(XmlEntityStructHelper.type()));
        assertFields(struct, XmlEntityStructHelper.extract(any));
    }

    @Test
    public void typeCodeDescribesStruct() throws Exception {
        org.omg.CORBA.TypeCode tc = XmlEntityStructHelper.type();
        assertEquals(org.omg.CORBA.TCKind.tk_struct, tc.kind());
        assertEquals("IDL:alma/xmlentity/XmlEntityStruct:1.0", tc.id());
        assertEquals(XmlEntityStructHelper.id(), tc.id());
        assertEquals("XmlEntityStruct", tc.name());
        String[] names = {"xmlString", "entityId", "entityTypeName", "schemaVersion", "timeStamp"};
        assertEquals(names.length, tc.member_count());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tc.member_name(i));
            // Index 0 (xmlString) must be tk_wstring and indexes 1 to 4 tk_string; changing a
            // member's IDL type breaks this.
            assertEquals(i == 0 ? org.omg.CORBA.TCKind.tk_wstring : org.omg.CORBA.TCKind.tk_string,
                    tc.member_type(i).kind());
        }
    }

    @Test
    public void holderPassesStruct() {
        org.omg.CORBA.portable.OutputStream out = orb.create_output_stream();
        new XmlEntityStructHolder(struct)._write(out);
        XmlEntityStructHolder holder = new XmlEntityStructHolder();
        holder._read(out.create_input_stream());
        assertFields(struct, holder.value);
        assertTrue(holder._type().equal(XmlEntityStructHelper.type()));
    }

    @Test
    public void wireCarriesOneWstringThenFourStringsInIdlOrder() {
        // Reading the raw stream one primitive at a time pins the wire layout: a reordered or
        // retyped field in Helper.write would make one of these reads fail or return the wrong
        // value.
        org.omg.CORBA.portable.InputStream in = marshal(struct);
        assertEquals(struct.xmlString, in.read_wstring());
        assertEquals(struct.entityId, in.read_string());
        assertEquals(struct.entityTypeName, in.read_string());
        assertEquals(struct.schemaVersion, in.read_string());
        assertEquals(struct.timeStamp, in.read_string());

        // Whatever values the no-argument constructor leaves in the fields must also come back
        // unchanged after a round trip.
        XmlEntityStruct empty = new XmlEntityStruct();
        assertFields(empty, XmlEntityStructHelper.read(marshal(empty)));
    }
}
