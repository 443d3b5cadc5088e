/*
 * Builds one XmlEntityStruct from the command-line arguments and passes it through a local ORB in
 * three independent ways, printing the fields each time: marshalled by the Helper into a stream
 * and read back, inserted into and extracted from an Any, then written and read by a Holder. Each
 * path gets its own stream or Any, so only the struct is shared. It ends by printing the
 * repository id of the struct's type code.
 */
import alma.xmlentity.XmlEntityStruct;
import alma.xmlentity.XmlEntityStructHelper;
import alma.xmlentity.XmlEntityStructHolder;

/** Passes an XmlEntityStruct built from the command line through a stream, an Any and a Holder. */
public class XmlEntityExample {
    public static void main(String[] args) throws Exception {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(new String[0], null);
        // copyOf keeps at most five arguments and pads with null past the end, so with two
        // arguments f[2] through f[4] are null until the next line replaces them.
        String[] f = java.util.Arrays.copyOf(args, 5);
        java.util.Arrays.fill(f, Math.min(args.length, 5), 5, ""); // a field not given stays ""
        XmlEntityStruct struct = new XmlEntityStruct(f[0], f[1], f[2], f[3], f[4]);

        org.omg.CORBA.portable.OutputStream out = orb.create_output_stream();
        XmlEntityStructHelper.write(out, struct);
        print("stream", XmlEntityStructHelper.read(out.create_input_stream()));

        org.omg.CORBA.Any any = orb.create_any();
        XmlEntityStructHelper.insert(any, struct);
        print("any", XmlEntityStructHelper.extract(any));

        out = orb.create_output_stream();
        new XmlEntityStructHolder(struct)._write(out);
        XmlEntityStructHolder holder = new XmlEntityStructHolder();
        // The input stream reads back exactly the bytes the Holder wrote above.
        holder._read(out.create_input_stream());
        print("holder", holder.value);

        System.out.println("type id: " + XmlEntityStructHelper.type().id());
    }

    private static void print(String via, XmlEntityStruct s) {
        System.out.println(via + ": xmlString=" + s.xmlString + " entityId=" + s.entityId + " entityTypeName="
                + s.entityTypeName + " schemaVersion=" + s.schemaVersion + " timeStamp=" + s.timeStamp);
    }
}
