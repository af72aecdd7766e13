/*
 * Runs the Words, Freq, FreqSimple, BuildDiz and Diz programs as separate java processes, each in
 * the test's own temporary folder, and checks their output, error text and exit status. run builds
 * the command from this JVM's home and class path, so the child loads the same compiled classes.
 * text writes an input file into the folder and returns only its name, which the child resolves
 * because its working directory is that folder. In the Diz test, order matters: BuildDiz must
 * first write "dictionary" into the folder for the later Diz runs to read.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs each command-line program as its users do: a java process in a folder of the test's own. */
class ProgramsTest {
  /**
   * Holds the child's captured standard output, its standard error text and its exit code.
   */
  record Result(String out, String err, int status) {}

  /** Starts {@code java -cp <test class path> args...} in dir and waits for it to end. */
  static Result run(Path dir, String... args) throws Exception {
    // Four fixed slots come before args: the java executable, the encoding flag, -cp and the class
    // path; for example, args {"Words", "in.txt"} gives a 6-element command.
    String[] command = new String[args.length + 4];
    command[0] = Path.of(System.getProperty("java.home"), "bin", "java").toString();
    // Makes the child encode "Café" in UTF-8, the same charset the test uses to decode stdout.
    command[1] = "-Dfile.encoding=UTF-8";
    command[2] = "-cp";
    command[3] = System.getProperty("java.class.path");
    System.arraycopy(args, 0, command, 4, args.length);
    // Standard error goes to a file rather than a pipe, so only stdout has to be drained here and
    // the child cannot stall on a full error pipe.
    File err = dir.resolve("stderr.txt").toFile();
    Process p = new ProcessBuilder(command).directory(dir.toFile())
      .redirectError(err).start();
    // Stdout is read to its end before waitFor, so the child is never blocked writing to a pipe
    // nobody reads.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int status = p.waitFor();
    return new Result(out, Files.readString(err.toPath()), status);
  }

  static String text(Path dir, String name, String content) throws Exception {
    Files.writeString(dir.resolve(name), content);
    return name;
  }

  @Test
  void wordsListsDistinctLowercasedWords(@TempDir Path dir) throws Exception {
    // "abc123def" becomes abc and def, so digits act as separators, and The/the merge into one
    // entry, giving 6.
    Result r = run(dir, "Words", text(dir, "in.txt", "The cat and the Café\nabc123def cat\n"));
    assertEquals("6 distinct words detected:\n[abc, and, café, cat, def, the]\n", r.out());
    assertEquals(0, r.status());

    r = run(dir, "Words");
    assertEquals("Usage: java Words filename\n", r.out());
    assertEquals(0, r.status());
  }

  @Test
  void freqCountsLowercasedWords(@TempDir Path dir) throws Exception {
    Result r = run(dir, "Freq", text(dir, "in.txt", "The the, THE cat.\n"));
    assertEquals("2 distinct words detected:\n{cat=1, the=3}\n", r.out());
    assertEquals(0, r.status());
  }

  @Test
  void freqSimpleKeepsCaseAndItsOwnDelimiters(@TempDir Path dir) throws Exception {
    // Punctuation stays attached ("cat!"), yet "(the)" counts as "the", and case is kept, so The
    // and the are separate entries.
    Result r = run(dir, "FreqSimple", text(dir, "in.txt", "The the cat!\n(the)\n"));
    assertEquals("3 distinct words detected:\n{The=1, cat!=1, the=2}\n", r.out());
    assertEquals(0, r.status());
  }

  @Test
  void dizPrintsUnknownWordsInTextOrder(@TempDir Path dir) throws Exception {
    Result r = run(dir, "BuildDiz", text(dir, "words.txt", "the\ncat\nsat\non\n"));
    assertEquals(0, r.status(), r.err());
    assertTrue(Files.exists(dir.resolve("dictionary")));

    r = run(dir, "Diz", text(dir, "in.txt", "The cat sat on the Mat;\nMat dog.\n"));
    // Each unknown occurrence is printed lowercased, in text order, after the header line, so mat
    // appears twice.
    assertEquals("unknown word: \nmat\nmat\ndog\n", r.out());
    assertEquals(0, r.status());

    r = run(dir, "Diz", text(dir, "known.txt", "The cat sat on the cat.\n"));
    assertEquals("", r.out());
    assertEquals(0, r.status());
  }

  @Test
  void missingFilesEndWithStatusOne(@TempDir Path dir) throws Exception {
    for (String program : new String[] {"Words", "Freq", "FreqSimple", "BuildDiz"}) {
      Result r = run(dir, program, "missing.txt");
      assertEquals(1, r.status(), program);
      assertTrue(r.err().startsWith("java.io.FileNotFoundException: missing.txt"), r.err());
    }
    // None of the failed runs, BuildDiz included, leaves a dictionary file behind.
    assertFalse(Files.exists(dir.resolve("dictionary")));

    Result r = run(dir, "Diz", text(dir, "in.txt", "cat\n"));
    assertEquals(1, r.status());
    assertTrue(r.err().startsWith("java.io.FileNotFoundException: dictionary"), r.err());
  }
}
