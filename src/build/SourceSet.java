import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/** Run by exec-maven-plugin at generate-sources as `java src/build/SourceSet.java BASEDIR OUT_DIR` (JDK only).
 *  The build compiles an explicit set of the first commit's files: the paths (relative to src/main/java) listed in
 *  src/build/parts/PART.txt, one part of ../shared/parts.tsv a file ('#' starts a comment). Every .java/.kt file under
 *  src/main/java that src/build/first-commit.txt does not name (code written since) is compiled too. The set is laid
 *  out as symbolic links under OUT_DIR, which the pom gives Kotlin and javac as the source root. */
public class SourceSet {
  public static void main(String[] a) throws IOException {
    Path base = Paths.get(a[0]).toAbsolutePath().normalize(), src = base.resolve("src/main/java"), out = Paths.get(a[1]);
    Set<String> first = new HashSet<>(Files.readAllLines(base.resolve("src/build/first-commit.txt")));
    Set<String> chosen = new TreeSet<>();
    try (Stream<Path> parts = Files.list(base.resolve("src/build/parts"))) {
      for (Path part : parts.sorted().collect(Collectors.toList())) {
        for (String line : Files.readAllLines(part)) {
          String p = line.replaceAll("#.*", "").trim();
          if (p.isEmpty()) continue;
          if (!Files.isRegularFile(src.resolve(p))) throw new IOException(part.getFileName() + ": no file src/main/java/" + p);
          chosen.add(p);
        }
      }
    }
    try (Stream<Path> all = Files.walk(src)) {
      all.filter(Files::isRegularFile).map(f -> src.relativize(f).toString())
          .filter(f -> (f.endsWith(".java") || f.endsWith(".kt")) && !first.contains(f)).forEach(chosen::add);
    }
    String exclude = System.getenv("SOURCESET_EXCLUDE"); // a file of paths that this one build leaves out (a trial aid)
    if (exclude != null) chosen.removeAll(Files.readAllLines(Paths.get(exclude)));
    if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
    for (String f : chosen) {
      Path link = out.resolve(f);
      Files.createDirectories(link.getParent());
      Files.createSymbolicLink(link, src.resolve(f));
    }
    System.out.println("[SourceSet] " + chosen.size() + " source files");
  }
}
