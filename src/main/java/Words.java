/*
 * Prints how many distinct words the file named by the single argument contains, then the words in
 * alphabetical order. Letter runs are lowercased and added to a TreeSet, which drops repeats and
 * keeps them sorted.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.util.Set;
import java.util.TreeSet;

// insieme ordered-by-key (alphabetical ordering)
public class Words {
  public static void main(String[] args) {
    // Any argument count other than one prints the usage line and exits with status 0.
    switch(args.length) {
      case 1:
        break;
      default:
        System.out.println(
        "Usage: java Words filename");
        System.exit(0);
    }
    Set s = new TreeSet();
    try {
      BufferedReader in =
        new BufferedReader(new FileReader(args[0]));
      StreamTokenizer st = new StreamTokenizer(in);
      // riconfigura lo stream tokenizer
      st.resetSyntax();
      st.wordChars('a', 'z');
      st.wordChars('A', 'Z');
      st.wordChars(128 + 32, 255);
      st.whitespaceChars(0, ' ');
      String fileword;
      while(st.nextToken() !=
            StreamTokenizer.TT_EOF) {
        switch (st.ttype) {
          case StreamTokenizer.TT_WORD:
            fileword = st.sval.toLowerCase();
            // Adding a word already present leaves the set unchanged, so "Cat cat" gives the one
            // entry cat.
            s.add(fileword);
            break;
        }
      }
    } catch(IOException e) {
      System.err.println(e);
      System.exit(1);
    }
    System.out.println(
      s.size() + " distinct words detected:");
    System.out.println(s);
  }
}
