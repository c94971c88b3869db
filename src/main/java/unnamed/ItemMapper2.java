/*
 * Converts a City's DatabaseCity records into NamedItem values, one per city, in source order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemMapper2 {

   public final List<NamedItem> mapToItems(City generated) {
      Iterable cities = generated.getCities();
      ArrayList<NamedItem> items = new ArrayList<>(IterableUtils.sizeOrDefault(cities, 10));

      for (DatabaseCity city : (Iterable<DatabaseCity>) cities) {
         String area;
         String region;
         // A null area or region becomes an empty string, and the important flag is true only for
         // DatabaseBoolInt.YES.
         NamedItem item = new NamedItem(city.getId(), city.getCountry(),
               (area = city.getArea()) == null ? "" : area,
               (region = city.getRegion()) == null ? "" : region,
               city.getImportant() == DatabaseBoolInt.YES);
         items.add(item);
      }

      return items;
   }
}
