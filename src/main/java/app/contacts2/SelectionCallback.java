package app.contacts2;

// callback для взаимодействия с пользовательским списком/сеткой, который поддерживает выбор элементов
public interface SelectionCallback {
    // проверяет, находится ли в данный момент режим выбора (на пример, включен ли мультивыбор)
    boolean isSelectionEnabled();

    // проверяет, выбран ли элемент с указанным id
    boolean isSelected(String id);
    // вызывается и обрабатывает изменения выбора (добавление/снятие) для элемента с данным id.
    void onSelectionChanged(String id);

    // возвращает уникальный идентификатор элемента, находящийся на указанной позиции в списке
    String getKeyAt(int position);

    // проверяет, можно ли начать выделение с элемента на указанной позиции при касании в точке (x, y) экрана
    boolean canStartSelection(int position, float x, float y);
}
