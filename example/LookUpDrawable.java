import androidx.mediarouter.R$drawable;

/** Looks each drawable name given on the command line up in R$drawable and prints its ID. */
public class LookUpDrawable {
    public static void main(String[] args) throws ReflectiveOperationException {
        for (String name : args) {
            int id = R$drawable.class.getField(name).getInt(null);
            System.out.printf("%s = %d (0x%08X)%n", name, id, id);
        }
    }
}
